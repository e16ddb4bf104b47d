/*
 * Screen with a spinner, an info text and a CalendarEventLoader, plus a MultiTaskRunnable with
 * code 7 posted at start. refresh writes the last network location, or a no-location message,
 * under the shared clock view's text. The static location helpers are also used by LiuDigtalClock.
 */
package com.weather.widget;
import android.app.*;
import android.content.*;
import android.location.*;
import android.os.*;
import android.text.*;
import android.view.*;
import android.widget.*;
import app.dispatch.MultiTaskRunnable;
import com.model.creative.launcher.R;
import com.model.creative.widget.SamsungWeatherClockView;
import w7.CalendarEventLoader;
import static a.UiUtils.*;
public class WidgetWeatherActivity extends Activity {
  /**
   * Static, so the last clock view set is shared by every instance and stays referenced after it.
   */
  static SamsungWeatherClockView clockView;
  public View loadingView;
  TextView info;
  public static void setClockView(SamsungWeatherClockView v) { clockView = v; }
  public static void launch(Context c) {
    c.startActivity(new Intent(c, WidgetWeatherActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }
  public static Location loadLocation(Context c) {
    try {
      // A missing permission throws SecurityException, which is treated like having no fix.
      return ((LocationManager) c.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    } catch (Exception e) {
      return null;
    }
  }
  /**
   * Latitude and longitude joined by a comma (for example 51.5,-0.12); null in gives null out.
   */
  public static String formatLocation(Location l) { return l == null ? null : l.getLatitude() + "," + l.getLongitude(); }
  @Override protected void onCreate(Bundle b) {
    super.onCreate(b);
    setContentView(column(this, loadingView = new ProgressBar(this), info = new TextView(this), new CalendarEventLoader(this)));
    // Posting runs the task on the UI thread after onCreate returns.
    loadingView.post(new MultiTaskRunnable(this, 7));
  }
  public void refresh() {
    String loc = formatLocation(loadLocation(this));
    String text = TextUtils.isEmpty(loc) ? getString(R.string.weather_no_location) : loc;
    info.setText(clockView == null ? text : clockView.getText() + "\n" + text);
  }
}
