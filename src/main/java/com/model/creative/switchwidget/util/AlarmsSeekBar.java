/*
 * The bar's range and starting position come from the alarm stream's maximum and current volume.
 * Each touch writes the progress back to that stream. A DispatchObserver on the system settings is
 * registered only between attach and detach.
 */
package com.model.creative.switchwidget.util;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.SeekBar;
import widget.dispatch.DispatchObserver;

// Sets the alarm volume when dragged, and follows volume changes while attached.
public class AlarmsSeekBar extends SeekBar {
  public final SeekBar seekBar = this;
  public final AudioManager audioManager;
  /**
   * The Handler binds to the constructing thread's looper, so the bar must be built on a thread
   * that has one, such as the main thread.
   */
  final DispatchObserver observer = new DispatchObserver(this, new Handler(), 3);
  public AlarmsSeekBar(Context context) {
    super(context);
    audioManager = context.getSystemService(AudioManager.class);
    setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM));
    setProgress(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
  }
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    boolean handled = super.onTouchEvent(event);
    // Runs on every touch event (down, move and up) and writes the progress even when it has not
    // changed; flag 0 shows no system volume UI.
    audioManager.setStreamVolume(AudioManager.STREAM_ALARM, getProgress(), 0);
    return handled;
  }
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Passing true also delivers changes to any URI under Settings.System, not just the root.
    getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);
  }
  @Override
  protected void onDetachedFromWindow() {
    getContext().getContentResolver().unregisterContentObserver(observer);
    super.onDetachedFromWindow();
  }
}
