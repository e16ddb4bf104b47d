/*
 * Sends media keys through AudioManager, where each sendMusicKeyEvent dispatches a down and then
 * an up event for the same key code, as one full press.
 */
package com.welrovan.controlcenter;
import android.content.*;
import android.media.*;
import android.view.*;
public class MusicService {
  AudioManager audio;
  public MusicService(Context c) { audio = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE); }
  public void sendMusicKeyEvent(int keyCode) {
    audio.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    audio.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
  }
}
