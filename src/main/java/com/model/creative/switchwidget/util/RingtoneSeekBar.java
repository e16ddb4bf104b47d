/*
 * The bar's range and starting position come from the ring stream's maximum and current volume.
 * Each touch writes the progress back to that stream. A DispatchReceiver for ringer-mode and
 * volume broadcasts is registered only between attach and detach.
 */
package com.model.creative.switchwidget.util;

import android.content.*;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.widget.SeekBar;
import widget.dispatch.DispatchReceiver;

// Sets the ring volume when dragged, and follows ringer and volume changes while attached.
public class RingtoneSeekBar extends SeekBar {
  public final SeekBar seekBar = this;
  public final AudioManager audioManager;
  final DispatchReceiver receiver = new DispatchReceiver(this, 4);
  public RingtoneSeekBar(Context context) {
    super(context);
    audioManager = context.getSystemService(AudioManager.class);
    setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_RING));
    setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
  }
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    boolean handled = super.onTouchEvent(event);
    // Runs on every touch event and writes the progress even when it is unchanged; flag 0 shows no
    // system volume UI.
    audioManager.setStreamVolume(AudioManager.STREAM_RING, getProgress(), 0);
    return handled;
  }
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Registering on attach and unregistering on detach keeps the receiver alive exactly as long
    // as the view is in a window.
    IntentFilter filter = new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION);
    // The volume-change action is given as a string because the platform does not expose it as a
    // public constant.
    filter.addAction("android.media.VOLUME_CHANGED_ACTION");
    // RECEIVER_NOT_EXPORTED limits delivery to this app and the system.
    getContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
  }
  @Override
  protected void onDetachedFromWindow() {
    getContext().unregisterReceiver(receiver);
    super.onDetachedFromWindow();
  }
}
