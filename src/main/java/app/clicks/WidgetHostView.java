/*
 * A TextView that queues a weather request task on the shared background pool each time it is
 * attached to a window.
 */
package app.clicks;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import androidx.window.area.TaskRunnable;
import app.dispatch.AsyncTaskRunner;
import com.weather.widget.WeatherRequest;
public class WidgetHostView extends TextView {
  public WidgetHostView(Context c, AttributeSet a) { super(c, a); }
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The task runs off the UI thread, and every new attach queues one more.
    AsyncTaskRunner.execute(new TaskRunnable(2, this, new WeatherRequest()));
  }
}
