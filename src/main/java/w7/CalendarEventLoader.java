/*
 * A text view that shows its events one per line. It posts a task when attached and refreshes on
 * date changes.
 */
package w7;
import android.content.*;
import android.text.*;
import android.widget.*;
import app.dispatch.DateLoader;
import app.dispatch.MultiTaskRunnable;
import java.util.*;
public class CalendarEventLoader extends TextView implements DateLoader {
  public final ArrayList<CalendarEventItem> events = new ArrayList<>();
  public CalendarEventLoader(Context c) { super(c); }
  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    post(new MultiTaskRunnable(this, 0));
  }
  @Override public void onDateChange() {
    // The work runs on a new thread, so it stays off the UI thread.
    new Thread(() -> {
      new MultiTaskRunnable(this, 11).run();
      // Joining under the list's lock keeps a concurrent change from being read halfway.
      synchronized (events) {
        String text = TextUtils.join("\n", events);
        // setText is posted back because views may only be changed on the UI thread.
        post(() -> setText(text));
      }
    }).start();
  }
}
