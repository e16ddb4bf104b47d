/*
 * Overlays a translucent tint on the window while the switch is on and the clock lies in a
 * start-end window taken from preferences. The schedule is stored as "H:MM" strings and kept in
 * start and end as minutes since midnight. The controller is built over the decor view before the
 * schedule loads.
 */
package com.welrovan.sidebar;
import android.app.*;
import android.content.*;
import android.graphics.drawable.*;
import android.os.*;
import android.preference.*;
import android.view.*;
import android.widget.*;
import app.talvadex.EyeProtectionTimeListener;
import com.model.creative.launcher.R;
import java.util.*;
import static a.UiUtils.*;
// A warm filter, on while enabled and inside the start-end schedule.
public class EyeProtectionActivity extends Activity {
  public Binding binding;
  public final Config config = new Config();
  public Controller controller;
  SharedPreferences prefs;
  /**
   * Minutes since midnight, set by applySchedule; the time picker splits start back into hours and
   * minutes.
   */
  int start, end;
  @Override protected void onCreate(Bundle b) {
    super.onCreate(b);
    prefs = PreferenceManager.getDefaultSharedPreferences(this);
    config.enabled = prefs.getBoolean("pref_protection_enabled", false);
    Switch s = new Switch(this);
    s.setText(R.string.eye_protection);
    s.setChecked(config.enabled);
    s.setOnCheckedChangeListener((v, on) -> {
      prefs.edit().putBoolean("pref_protection_enabled", config.enabled = on).apply();
      controller.setActive(on && isInSchedule());
    });
    binding = new Binding(new TextView(this));
    binding.startTimeText.setText(prefs.getString("pref_protection_start_time", "22:00"));
    binding.startTimeText.setOnClickListener(v -> new TimePickerDialog(this, new EyeProtectionTimeListener(this), start / 60, start % 60, true).show());
    setContentView(column(this, s, binding.startTimeText));
    // Must exist before applySchedule, which may call setActive.
    controller = new Controller(getWindow().getDecorView());
    applySchedule();
    controller.setActive(config.enabled && isInSchedule());
  }
  public void applySchedule() {
    start = minutes(prefs.getString("pref_protection_start_time", "22:00"));
    end = minutes(prefs.getString("pref_protection_end_time", "7:00"));
    if (!isInSchedule()) controller.setActive(false);
  }
  /**
   * "22:00" gives 1320 and "7:00" gives 420; input without a colon or with non-digits throws.
   */
  static int minutes(String hm) {
    String[] a = hm.split(":");
    return Integer.parseInt(a[0].trim()) * 60 + Integer.parseInt(a[1].trim());
  }
  public boolean isInSchedule() {
    Calendar c = Calendar.getInstance();
    int now = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    // When start is after end the window wraps midnight: with 1320 and 420, 23:30 (1410) is inside
    // and 12:00 (720) is not.
    return start <= end ? now >= start && now < end : now >= start || now < end;
  }
  public static class Binding {
    public final TextView startTimeText;
    Binding(TextView t) { startTimeText = t; }
  }
  public static class Config {
    public boolean enabled;
  }
  public static class Controller {
    View window;
    Controller(View window) { this.window = window; }
    /**
     * null clears the tint.
     */
    public void setActive(boolean on) { window.setForeground(on ? new ColorDrawable(0x40FF9800) : null); }
  }
}
