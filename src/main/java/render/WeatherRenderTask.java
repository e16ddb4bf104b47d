/*
 * Runnable that writes the weather into a TextView, prefixed by the request's title when there is
 * a request.
 */
package render;
import android.view.View;
import android.widget.TextView;
import com.weather.widget.WeatherRequest;
public class WeatherRenderTask implements Runnable {
  final View view;
  final Object weather;
  final int mode;
  final WeatherRequest request;
  public WeatherRenderTask(View view, Object weather, int mode, WeatherRequest request) {
    this.view = view;
    this.weather = weather;
    this.mode = mode;
    this.request = request;
  }
  // mode 1 also reveals the view once it has weather to show
  public void run() {
    // For example, title Home and weather 12° shows Home: 12°, and with no request just 12°. A
    // view that is not a TextView is left unchanged.
    if (view instanceof TextView) ((TextView) view).setText(request == null ? String.valueOf(weather) : request.title + ": " + weather);
    if (mode == 1) view.setVisibility(View.VISIBLE);
  }
}
