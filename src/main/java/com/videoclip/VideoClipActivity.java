/*
 * Plays a video from the intent's data URI or video_path extra, with a transparent MPlayerView on
 * top and a hidden loading mask and spinner held in VideoClipBinding. Once prepared, playback
 * starts and a MediaMessageHandler loop calls onHandlerMessage every 200 ms. prepareResult stops
 * that loop and playback, then turns the speed bar into a rate.
 */
package com.videoclip;
import android.app.*;
import android.net.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import app.actions.ActionRunnable;
import app.handler.MediaMessageHandler;
import com.model.creative.launcher.R;
import com.model.creative.widget.flip.FlipViewClickListener;
import java.io.*;
import static a.UiUtils.*;
public class VideoClipActivity extends Activity {
  /**
   * Times in milliseconds, as MediaPlayer.getDuration reports them; startTime starts at 0.
   */
  public long startTime, endTime, duration;
  public boolean isFullScreen;
  public Uri videoUri;
  public float videoSpeed = 1;
  VideoClipBinding binding;
  VideoView video;
  SeekBar speed;
  MediaMessageHandler handler;
  @Override protected void onCreate(Bundle b) {
    super.onCreate(b);
    videoUri = getIntent().getData();
    isFullScreen = getIntent().getBooleanExtra("full_screen", false);
    FrameLayout f = fill(new FrameLayout(this));
    f.addView(video = new VideoView(this));
    f.addView(new com.spx.egl.MPlayerView(this, null));
    View mask = new View(this);
    mask.setBackgroundColor(0x80000000);
    ProgressBar p = new ProgressBar(this);
    // The mask and the spinner both start hidden and fill the whole frame.
    for (View v : new View[]{mask, p}) {
      v.setVisibility(View.GONE);
      f.addView(v, new FrameLayout.LayoutParams(-1, -1));
    }
    binding = new VideoClipBinding(mask, p);
    setContentView(column(this, f, speed = new SeekBar(this), button(this, R.string.video_clip, new FlipViewClickListener(this, 3)),
        button(this, R.string.video_speed, v -> v.post(new ActionRunnable(this, 5)))));
    // The speed bar runs from 0 to 150 and starts at 50, which prepareResult maps to 1.0.
    speed.setMax(150);
    speed.setProgress(50);
    handler = new MediaMessageHandler(this);
    video.setOnPreparedListener(mp -> {
      duration = mp.getDuration();
      // The clip end is capped at 30 s: a 90 s video gives 30000, a 12 s one gives 12000.
      endTime = Math.min(duration, 30000);
      video.start();
      handler.sendEmptyMessage(0);
    });
    // The data URI wins over the video_path extra; with neither, nothing plays and the loop never
    // starts.
    if (videoUri != null) video.setVideoURI(videoUri);
    else if (getVideoPath() != null) video.setVideoPath(getVideoPath());
  }
  public VideoClipBinding getBinding() { return binding; }
  public String getVideoPath() { return getIntent().getStringExtra("video_path"); }
  public String getOutputPath() { return new File(getCacheDir(), "clip.mp4").getPath(); }
  public void prepareResult() {
    handler.removeCallbacksAndMessages(null);
    video.stopPlayback();
    // Progress 0 gives 0.5, 50 gives 1.0 and 150 gives 2.0.
    videoSpeed = 0.5f + speed.getProgress() / 100f;
  }
  // Plays the clip range in a loop.
  public void onHandlerMessage() {
    // Because this is polled every 200 ms, playback can run up to about 200 ms past endTime before
    // jumping back.
    if (video.getCurrentPosition() >= endTime) video.seekTo((int) startTime);
    handler.sendEmptyMessageDelayed(0, 200);
  }
  @Override protected void onDestroy() {
    // Dropping queued messages stops the loop from touching the video view after destroy.
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }
}
