/*
 * Robolectric tests that drive a fully set-up Launcher by broadcasts, settings writes and clicks,
 * then read back the control-center panel, the switch tiles on the workspace, the app grid and a
 * few helper activities. send limits each broadcast to the app's package and idles the main
 * looper, so the receivers have run before the asserts; find walks the view tree depth-first for
 * the first view of a class; panel opens the control center by clicking its button. Numbers passed
 * to AudioManager are the platform constants: streams 2 ring, 3 music, 4 alarm and 5 notification,
 * ringer mode 0 silent and 2 normal.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.bluetooth.BluetoothAdapter;
import android.content.*;
import android.media.AudioManager;
import android.net.*;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.*;
import android.widget.*;
import apps.*;
import border.BorderController;
import com.model.creative.launcher.*;
import com.model.creative.switchwidget.SettingSwitchActivity;
import com.model.creative.switchwidget.util.*;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.sidebar.EyeProtectionActivity;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import quick.BluetoothToggle;
import settings.SettingsStore;
import switches.*;
import tiles.ToggleTile;
import toggles.*;

@RunWith(RobolectricTestRunner.class)
public class ControlPanelAndSwitchesTest {
  Launcher act = Robolectric.buildActivity(Launcher.class).setup().get();
  ContentResolver cr = act.getContentResolver();
  AudioManager am = act.getSystemService(AudioManager.class);
  String pkg = act.getPackageName();

  static void idle() { shadowOf(Looper.getMainLooper()).idle(); }
  void send(String a) { send(new Intent(a)); }
  void send(Intent i) { act.sendBroadcast(i.setPackage(pkg)); idle(); }
  <T extends View> T add(T v) { ((ViewGroup) act.findViewById(android.R.id.content)).addView(v); idle(); return v; }
  <T> T find(View v, Class<T> c) {
    T t = c.isInstance(v) ? c.cast(v) : null;
    // Depth-first and stops at the first match, so among several views of one class the earliest
    // in child order wins.
    for (int i = 0; t == null && v instanceof ViewGroup g && i < g.getChildCount(); i++) t = find(g.getChildAt(i), c);
    return t;
  }
  ControlCenterPanel panel() {
    act.findViewById(R.id.control_center).performClick();
    idle();
    return find(act.getWindow().getDecorView(), ControlCenterPanel.class);
  }
  /**
   * Identifies an icon by the resource id its drawable was created from, as Robolectric's shadow
   * records it.
   */
  static int icon(ImageView v) { return shadowOf(v.getDrawable()).getCreatedFromResId(); }
  List<Intent> sent(String a) {
    List<Intent> l = new ArrayList<>();
    // Reads every broadcast the application sent from the shadow's record, keeping those with the
    // given action.
    for (Intent i : shadowOf(act.getApplication()).getBroadcastIntents()) if (a.equals(i.getAction())) l.add(i);
    return l;
  }

  @Test
  public void controlPanel() {
    am.setStreamVolume(3, am.getStreamMaxVolume(3), 0);
    am.setRingerMode(0);
    shadowOf(act.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
    Settings.System.putInt(cr, "screen_brightness", 128);
    ControlCenterPanel p = panel();
    // Music at its maximum shows as 100, so the bar is scaled to 100; with ringer mode 0 the mute
    // switch is checked and notification reads 0, while brightness 128 is shown as is.
    assertEquals(100, p.musicVolumeBar.getProgress());
    assertEquals(0, p.notificationVolumeBar.getProgress());
    assertEquals(128, p.brightnessBar.getProgress());
    assertTrue(p.muteSwitch.isChecked());
    am.setRingerMode(2);
    send("android.media.RINGER_MODE_CHANGED");
    // Ringer mode 2 plus the ringer-change broadcast unchecks the mute switch.
    assertFalse(p.muteSwitch.isChecked());
    am.setStreamVolume(5, am.getStreamMaxVolume(5), 0);
    send("VOLUME_CHANGE");
    // The plain VOLUME_CHANGE action is enough to refresh the notification bar.
    assertEquals(100, p.notificationVolumeBar.getProgress());
    TextView tip = (TextView) p.getChildAt(p.getChildCount() - 1);
    send(new Intent(pkg + ".state_change").putExtra("type", "bluetooth").putExtra("state", 1));
    // The last child is the tip text; a bluetooth state 1 message shows Bluetooth on.
    assertEquals("Bluetooth on", tip.getText().toString());
    send(new Intent(pkg + ".state_change").putExtra("type", "lock"));
    send(new Intent(pkg + ".state_change").putExtra("type", "gps"));
    // After a lock message and then a gps message the tip reads Rotation unlocked.
    assertEquals("Rotation unlocked", tip.getText().toString());
    SettingsStore.prefs(act).edit().putInt("control_center_background", 0xFF112233).commit();
    send("action_change_control_center_background");
    // The background colour comes from the stored preference and is reread on the change action.
    assertEquals(0xFF112233, ((android.graphics.drawable.ColorDrawable) p.getBackground()).getColor());
    p.brightnessSeekBar.onKeyDown(22, new KeyEvent(0, 22));
    // Key 22 is DPAD_RIGHT and raises brightness from 128 to 140, a step of 12; the system setting
    // and the bar both follow.
    assertEquals(140, Settings.System.getInt(cr, "screen_brightness", 0));
    assertEquals(140, p.brightnessBar.getProgress());
    send(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "dream"));
    assertEquals(View.VISIBLE, p.getVisibility());
    send(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
    // Close-system-dialogs with reason dream keeps the panel; reason homekey hides it.
    assertEquals(View.GONE, p.getVisibility());
    View next = p.getChildAt(p.getChildCount() - 2);
    next.performClick();
    // While the app is not an enabled notification listener, the second-to-last child opens the
    // listener settings.
    assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(act).getNextStartedActivity().getAction());
    send(pkg + ".close_control_center_panel");
    // The close action detaches the panel from its parent, so it has to be added back below.
    assertNull(p.getParent());
    Settings.Secure.putString(cr, "enabled_notification_listeners", pkg + "/x.Listener");
    add(p);
    next.performClick();
    // Once the app is listed as a listener, the same click starts no activity and sends media keys
    // instead: two events, the second with code 87, MEDIA_NEXT.
    assertNull(shadowOf(act).getNextStartedActivity());
    List<KeyEvent> keys = shadowOf(am).getDispatchedMediaKeyEvents();
    assertEquals(2, keys.size());
    assertEquals(87, keys.get(1).getKeyCode());
  }

  @Test
  public void quickToggles() {
    BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
    ControlCenterPanel p = panel();
    BluetoothToggle bt = find(p, BluetoothToggle.class);
    ToggleTile tile = find(p, ToggleTile.class);
    // The workspace switch starts with the off icon.
    assertEquals(R.drawable.sw_off, icon(find(act.findViewById(R.id.workspace), IconSwitch.class)));
    bt.performClick();
    idle();
    // The click alone switches the adapter; the icon changes only after the state-changed
    // broadcast.
    assertTrue(ba.isEnabled());
    send(BluetoothAdapter.ACTION_STATE_CHANGED);
    assertEquals(R.drawable.quick_bluetooth_on, icon(bt));
    Intent i = sent(pkg + ".state_change").get(0);
    assertEquals("bluetooth", i.getStringExtra("type"));
    // The toggle also sends a state_change broadcast with type bluetooth and state 1, the same
    // message the panel's tip reacts to.
    assertEquals(1, i.getIntExtra("state", 0));
    bt.performClick();
    idle();
    assertFalse(ba.isEnabled());
    send(BluetoothAdapter.ACTION_STATE_CHANGED);
    assertEquals(R.drawable.quick_bluetooth_off, icon(bt));
    ShadowWifiManager wm = shadowOf(act.getApplicationContext().getSystemService(WifiManager.class));
    wm.setWifiState(1);
    send(WifiManager.WIFI_STATE_CHANGED_ACTION);
    assertEquals(R.drawable.quick_wifi_off, icon(tile));
    wm.setWifiState(2);
    send(WifiManager.WIFI_STATE_CHANGED_ACTION);
    // Wi-Fi states 1, disabled, and 2, enabling, both show the off icon.
    assertEquals(R.drawable.quick_wifi_off, icon(tile));
    wm.setWifiState(3);
    send(WifiManager.WIFI_STATE_CHANGED_ACTION);
    // Only state 3, enabled, shows the on icon.
    assertEquals(R.drawable.quick_wifi_on, icon(tile));
  }

  @Test
  public void switchTiles() {
    View w = act.findViewById(R.id.workspace);
    ObserverToggle ot = find(w, ObserverToggle.class);
    ModeSwitch ms = find(w, ModeSwitch.class);
    AlarmsSeekBar alarm = find(w, AlarmsSeekBar.class);
    ReceiverToggle air = find(w, ReceiverToggle.class);
    WifiSwitch ws = find(w, WifiSwitch.class);
    RingtoneSeekBar ring = find(w, RingtoneSeekBar.class);
    Settings.System.putInt(cr, "accelerometer_rotation", 1);
    idle();
    // Observer tiles follow the settings write once the looper idles, with no broadcast: rotation
    // 1 turns the icon on.
    assertEquals(R.drawable.sw_on, icon(ot));
    am.setStreamVolume(4, 2, 0);
    Settings.System.putInt(cr, "screen_brightness", 200);
    idle();
    // Brightness 200 in manual mode shows the high icon, and the alarm bar shows stream 4's raw
    // volume 2.
    assertEquals(R.drawable.sw_high, icon(ms));
    assertEquals(2, alarm.getProgress());
    Settings.System.putInt(cr, "screen_brightness_mode", 1);
    idle();
    // Brightness mode 1, automatic, replaces the level icon with sw_on.
    assertEquals(R.drawable.sw_on, icon(ms));
    Settings.Global.putInt(cr, "airplane_mode_on", 1);
    send(Intent.ACTION_AIRPLANE_MODE_CHANGED);
    // Airplane mode is read from the global setting when its broadcast arrives.
    assertEquals(R.drawable.sw_on, icon(air));
    shadowOf(act.getApplicationContext().getSystemService(WifiManager.class)).setWifiState(1);
    send(WifiManager.WIFI_STATE_CHANGED_ACTION);
    assertEquals(R.drawable.sw_off, icon(ws));
    am.setStreamVolume(2, 4, 0);
    send(AudioManager.RINGER_MODE_CHANGED_ACTION);
    // The ring bar shows stream 2's raw volume 4.
    assertEquals(4, ring.getProgress());
    send("com.model.creative..switchwidget.ACTION_SWITCH_WIDGET_UPDATE");
    ((ViewGroup) alarm.getParent()).getChildAt(3).performClick();
    // The click on the alarm bar's fourth sibling started SettingSwitchActivity.
    Intent s = shadowOf(act).getNextStartedActivity();
    assertEquals(SettingSwitchActivity.class.getName(), s.getComponent().getClassName());
    Robolectric.buildActivity(SettingSwitchActivity.class, s).setup().pause();
    idle();
    List<Intent> l = sent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE);
    assertEquals(1, l.size());
    // Over the whole test exactly one widget-update broadcast is sent, after the settings screen
    // pauses, and it names only widget 2.
    assertArrayEquals(new int[] {2}, l.get(0).getIntArrayExtra("appWidgetIds"));
  }

  @Test
  public void networkStateAppsAndBorder() {
    NetworkMonitor m = new NetworkMonitor(act);
    int[] n = {0};
    m.listeners.add(() -> n[0]++);
    m.listeners.add(null);
    // A null listener sits between two real ones; each connectivity broadcast skips it and still
    // calls both, so the count grows by 2 per broadcast.
    m.listeners.add(() -> n[0]++);
    ShadowConnectivityManager cm = shadowOf(act.getSystemService(ConnectivityManager.class));
    cm.setActiveNetworkInfo(null);
    send(ConnectivityManager.CONNECTIVITY_ACTION);
    assertFalse(m.available);
    assertEquals(2, n[0]);
    cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, NetworkInfo.State.CONNECTED));
    send(ConnectivityManager.CONNECTIVITY_ACTION);
    assertTrue(m.available);
    assertEquals(4, n[0]);

    for (String a : new String[] {Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REMOVED, Intent.ACTION_PACKAGE_CHANGED,
        Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE, Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE}) {
      // Zeroed before each action so each one is checked on its own for stamping a new event time.
      AppEvents.lastEventTime = 0;
      // Package actions carry a package URI, external-app actions none; all carry a
      // changed-package list.
      send(new Intent(a, a.contains("PACKAGE") ? Uri.parse("package:a.b") : null).putExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST, new String[] {"a.b", "c.d"}));
      assertNotEquals(a, 0, AppEvents.lastEventTime);
    }

    BorderController b = find(act.getWindow().getDecorView(), BorderController.class);
    send(BorderController.ACTION_UPDATE);
    // With no stored border settings the controller has no background.
    assertNull(b.getBackground());
    act.getSharedPreferences("rahmen_pref", 0).edit().putInt("rahmen_color", 0xFFFF0000).putInt("rahmen_width", 6).commit();
    send(BorderController.ACTION_UPDATE);
    // Once a colour and width are stored, the update action gives it a GradientDrawable.
    assertTrue(b.getBackground() instanceof android.graphics.drawable.GradientDrawable);
  }

  // App changes reload the Launcher's grid through its AppTracker callback.
  @Test
  public void appChangesReachTheLauncherGrid() {
    ListAdapter grid = find(act.getWindow().getDecorView(), GridView.class).getAdapter();
    ShadowPackageManager pm = shadowOf(act.getPackageManager());
    ComponentName c = new ComponentName("n.app", "n.app.Main");
    IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
    f.addCategory(Intent.CATEGORY_LAUNCHER);
    pm.addActivityIfNotPresent(c);
    pm.addIntentFilterForActivity(c, f);
    int before = grid.getCount();
    send(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:n.app")));
    // A new launcher activity plus a package-added broadcast grows the grid by one.
    assertEquals(before + 1, grid.getCount());
    pm.removeActivity(c);
    send(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:n.app")).putExtra(Intent.EXTRA_REPLACING, true));
    send(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:")));
    // A removal flagged EXTRA_REPLACING and an add with an empty package both leave the count one
    // higher, although the activity is gone.
    assertEquals(before + 1, grid.getCount());
    send(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:n.app")));
    // A plain removal drops the entry again.
    assertEquals(before, grid.getCount());
  }

  @Test
  public void eyeProtectionStartTime() {
    int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY), mi = Calendar.getInstance().get(Calendar.MINUTE);
    // The window starts one hour from now, wrapping 23 to 0, so the overlay is off at first.
    PreferenceManager.getDefaultSharedPreferences(act).edit().putBoolean("pref_protection_enabled", true)
        .putString("pref_protection_start_time", (h + 1) % 24 + ":0").putString("pref_protection_end_time", (h + 2) % 24 + ":0").commit();
    ((ViewGroup) find(act.getWindow().getDecorView(), com.model.creative.slidingmenu.lib.SidebarLayoutCustom.class)).getChildAt(1).performClick();
    EyeProtectionActivity e = Robolectric.buildActivity(EyeProtectionActivity.class, shadowOf(act).getNextStartedActivity()).setup().get();
    View decor = e.getWindow().getDecorView();
    assertNull(decor.getForeground());
    // Minutes are padded to two digits but hours are not, as in 7:05.
    String[] texts = {h + ":" + (mi < 10 ? "0" : "") + mi, "7:05"};
    int[][] times = {{h, mi}, {7, 5}};
    for (int k = 0; k < 2; k++) {
      e.binding.startTimeText.performClick();
      TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
      d.updateTime(times[k][0], times[k][1]);
      d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      assertEquals(texts[k], e.binding.startTimeText.getText().toString());
      assertEquals(texts[k], PreferenceManager.getDefaultSharedPreferences(e).getString("pref_protection_start_time", ""));
      // Picking the current time as start puts now inside the window, so a foreground overlay
      // appears; the text and the stored preference both take each picked time.
      if (k == 0) assertNotNull(decor.getForeground());
    }
  }

  @Test
  public void keyEventThread() throws Exception {
    List<String> got = new ArrayList<>();
    // Swaps the input manager binder for a proxy that records action:keycode for each injected
    // event and throws SecurityException for key code 0.
    org.robolectric.util.ReflectionHelpers.setField(android.hardware.input.InputManagerGlobal.getInstance(), "mIm",
        java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {android.hardware.input.IInputManager.class}, (o, m, a) -> {
          KeyEvent k = (KeyEvent) a[0];
          if (k.getKeyCode() == 0) throw new SecurityException();
          got.add(k.getAction() + ":" + k.getKeyCode());
          return true;
        }));
    Throwable[] err = {null};
    for (int code : new int[] {4, 0}) {
      Thread t = new app.actions2.KeyEventThread(code);
      t.setUncaughtExceptionHandler((th, x) -> err[0] = x);
      t.start();
      t.join();
    }
    assertNull(err[0]);
    // Code 4, BACK, is injected as a down (0) and an up (1); code 0 throws inside the thread, and
    // no uncaught exception may escape it.
    assertEquals(Arrays.asList("0:4", "1:4"), got);
  }
}
