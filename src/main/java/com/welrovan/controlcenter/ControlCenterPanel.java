/*
 * Vertical panel built in code: a brightness seek bar, three level bars with icons, Bluetooth and
 * toggle tiles, a silent switch, a next-track button and a hidden tip line. Brightness drags reach
 * the ActivityDelegate SlideListener as a percent. A SystemEventReceiver registered on attach
 * handles volume, ringer, close and background broadcasts, and is fed one VOLUME_CHANGE at once to
 * fill the initial state. A MusicService is created only while this package is an enabled
 * notification listener.
 */
package com.welrovan.controlcenter;

import android.content.*;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.*;
import androidx.core.content.ContextCompat;
import app.core.ActivityDelegate;
import app.core2.ImageSelectListener;
import app.dispatch.IntentStarter;
import app.dispatch.SystemEventReceiver;
import musicplayer.MusicControlView;
import settings.SettingsStore;
import slider.SlideListener;

public class ControlCenterPanel extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
  /**
   * Static, so it holds the context class of the panel created most recently.
   */
  public static Class hostClass;
  public final Context context, appContext;
  /**
   * Aliases: brightnessControl is this panel, and each chained assignment below stores one view
   * under two names.
   */
  public final ControlCenterPanel brightnessControl = this;
  public final SeekBar brightnessSeekBar, brightnessBar;
  public final ImageView brightnessView, alarmIcon, musicIcon, notificationIcon;
  public final LevelView alarmVolumeView, alarmVolumeBar, musicVolumeBar, notificationVolumeBar;
  public final CompoundButton muteSwitch;
  public MusicService musicService;
  final TextView tip;
  final SlideListener slideListener = new ActivityDelegate(this, 0);
  final SystemEventReceiver receiver = new SystemEventReceiver(this, 2);

  public ControlCenterPanel(Context context) {
    super(context);
    hostClass = context.getClass();
    this.context = context;
    appContext = context.getApplicationContext();
    setOrientation(VERTICAL);
    // row returns the icon, while the bar itself is kept through the assignment chain.
    brightnessView = row(brightnessBar = brightnessSeekBar = new SeekBar(context));
    // 255 matches the platform brightness range, so progress is the raw brightness level.
    brightnessSeekBar.setMax(255);
    brightnessSeekBar.setOnSeekBarChangeListener(this);
    alarmIcon = row(alarmVolumeView = alarmVolumeBar = new LevelView(context, null));
    musicIcon = row(musicVolumeBar = new LevelView(context, null));
    notificationIcon = row(notificationVolumeBar = new LevelView(context, null));
    LinearLayout bar = new LinearLayout(context);
    bar.addView(new quick.BluetoothToggle(context, null), 96, 96);
    bar.addView(new tiles.ToggleTile(context, null), 96, 96);
    addView(bar);
    addView(muteSwitch = new Switch(context));
    muteSwitch.setText("Silent");
    // Only a tap changes the ringer; the receiver's updates just show it.
    muteSwitch.setOnCheckedChangeListener((b, on) -> {
      try {
        if (b.isPressed()) {
          ((AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(on ? 0 : 2);
        }
      } catch (SecurityException ignored) {
      }
    });
    MusicControlView next = new MusicControlView(context, null);
    next.buttonType = 3;
    next.listener = new ImageSelectListener(this, 22);
    next.setImageResource(android.R.drawable.ic_media_next);
    addView(next);
    addView(tip = new TextView(context));
    tip.setVisibility(GONE);
    updateBackground();
  }

  ImageView row(android.view.View bar) {
    LinearLayout row = new LinearLayout(context);
    ImageView icon = new ImageView(context);
    row.addView(icon, 96, 96);
    // Width 0 with weight 1 gives the bar all the space the 96 px icon leaves.
    row.addView(bar, new LayoutParams(0, -2, 1));
    addView(row);
    return icon;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Each attach makes a new MusicService while access is granted; without access, the field
    // keeps whatever it held before.
    if (isNotificationListenerEnabled(context)) {
      musicService = new MusicService(context);
    }
    IntentFilter filter = new IntentFilter("VOLUME_CHANGE");
    String pkg = context.getPackageName();
    for (String action : new String[]{"android.media.RINGER_MODE_CHANGED", pkg + ".close_control_center_panel",
        Intent.ACTION_CLOSE_SYSTEM_DIALOGS, pkg + ".state_change", "action_change_control_center_background"}) {
      filter.addAction(action);
    }
    // RECEIVER_NOT_EXPORTED still lets this package's own broadcasts and system broadcasts arrive.
    ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    // Calling onReceive directly, rather than broadcasting, fills the bars before any real change
    // arrives.
    receiver.onReceive(context, new Intent("VOLUME_CHANGE"));
  }

  @Override
  protected void onDetachedFromWindow() {
    context.unregisterReceiver(receiver);
    super.onDetachedFromWindow();
  }

  @Override
  public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
    if (fromUser) {
      // Converts 0 to 255 into a percent with integer division: 128 gives 50 and 255 gives 100.
      slideListener.onValueChanged(progress * 100 / 255);
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar bar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar bar) {
  }

  public void setBrightness(int percent) {
    try {
      // Converts back to 0 to 255: 50 gives 127, so a drag to 128 is stored as 127.
      Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, percent * 255 / 100);
    } catch (SecurityException ignored) {
    }
  }

  public void updateIcon(ImageView icon, int percent) {
    icon.setImageResource(android.R.drawable.ic_menu_view);
    // Alpha rises from 80 at 0 percent to 255 at 100; 50 gives 167.
    icon.setImageAlpha(80 + percent * 175 / 100);
  }

  public void updateVolumeIcon(ImageView icon, int percent) {
    // Only 0 shows the silent icon; any other level shows the sound-on one.
    icon.setImageResource(percent == 0 ? android.R.drawable.ic_lock_silent_mode : android.R.drawable.ic_lock_silent_mode_off);
  }

  public void closePanel() {
    ((ViewGroup) getParent()).removeView(this);
  }

  public void hidePanel() {
    setVisibility(GONE);
  }

  public void showStateTip(int messageId, boolean show) {
    tip.setText(messageId);
    tip.setVisibility(show ? VISIBLE : GONE);
    // Each call schedules its own hide 2 s later, so a tip shown again within that time disappears
    // at the earlier call's deadline.
    tip.postDelayed(() -> tip.setVisibility(GONE), 2000);
  }

  public void updateBackground() {
    // The fallback 0xCC202020 is a dark grey at about 80% opacity.
    setBackgroundColor(SettingsStore.prefs(context).getInt("control_center_background", 0xCC202020));
  }

  public static boolean isNotificationListenerEnabled(Context context) {
    String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
    // A substring match on the enabled listener list; a null setting counts as not enabled.
    return listeners != null && listeners.contains(context.getPackageName());
  }

  public static void requestNotificationAccess(ControlCenterPanel panel) {
    IntentStarter.start(panel.context, new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
    // Hides rather than removes, so the panel stays attached with its receiver while the settings
    // screen is open.
    panel.hidePanel();
  }
}
