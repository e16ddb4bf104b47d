/*
 * On attach, it registers for wallpaper changes and a package-specific CLOCK_COLOR action. It then
 * loads the weather for the last network location on a background thread, posts the text to a
 * ListenerAdapter callback, and recolours; detach unregisters. Colouring runs off the UI thread:
 * TaskRunnable fills a Palette from the wallpaper, and the dominant colour's luminance picks black
 * or white text. Static helpers let outside listeners deliver results, set the colour flags and
 * handle clicks.
 */
package com.weather.widget;
import android.app.WallpaperManager;
import android.content.*;
import android.graphics.*;
import android.provider.AlarmClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.*;
import androidx.palette.graphics.Palette;
import androidx.window.area.TaskRunnable;
import androidx.window.embedding.ListenerAdapter;
import app.dispatch.AsyncTaskRunner;
import app.dispatch.StringCallback;
import com.model.creative.launcher.hide.HideViewClickListener;
import com.model.creative.widget.flip.FlipViewClickListener;
import settings.SettingsStore;
import widget.dispatch.DispatchReceiver;
// Clock with the local weather below; the text colour follows the wallpaper (auto), or is dark or light.
public class LiuDigtalClock extends LinearLayout {
  final TextClock time;
  final TextView weather;
  final DispatchReceiver receiver = new DispatchReceiver(this, 1);
  /**
   * autoColor starts true so the first attach samples the wallpaper; darkColor matters only when
   * autoColor is off.
   */
  boolean autoColor = true, darkColor, lightColor;
  public LiuDigtalClock(Context c, AttributeSet a) {
    super(c, a);
    setOrientation(VERTICAL);
    addView(time = new TextClock(c));
    addView(weather = new TextView(c));
    time.setTextSize(40);
    time.setOnClickListener(new HideViewClickListener(this, 1));
    weather.setOnClickListener(new FlipViewClickListener(this, 1));
  }
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    Context c = getContext();
    IntentFilter f = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
    f.addAction(c.getPackageName() + ".CLOCK_COLOR");
    c.registerReceiver(receiver, f, Context.RECEIVER_EXPORTED);
    StringCallback cb = new ListenerAdapter(this, 0);
    AsyncTaskRunner.execute(() -> {
      String loc = WidgetWeatherActivity.formatLocation(WidgetWeatherActivity.loadLocation(c));
      // Without a location, the lookup is skipped and null is passed on.
      String s = TextUtils.isEmpty(loc) ? null : SettingsStore.loadWeather(loc, null);
      // Posting makes the callback run on the UI thread.
      post(() -> cb.back(s));
    });
    // This runs on every attach, so the colour also catches a wallpaper change made while the view
    // was detached.
    onWallpaperChange();
  }
  protected void onDetachedFromWindow() {
    getContext().unregisterReceiver(receiver);
    super.onDetachedFromWindow();
  }
  public static void onWeatherResult(LiuDigtalClock clock, int iconRes, String result) {
    clock.weather.setText(result);
    // A null result clears the text and removes the icon; resource 0 means no drawable.
    clock.weather.setCompoundDrawablesWithIntrinsicBounds(result == null ? 0 : iconRes, 0, 0, 0);
  }
  // the wallpaper, for the palette; blank when it cannot be read
  public static Bitmap getBitmap(LiuDigtalClock clock) {
    Bitmap b = null;
    try {
      android.os.ParcelFileDescriptor f = WallpaperManager.getInstance(clock.getContext()).getWallpaperFile(WallpaperManager.FLAG_SYSTEM);
      b = BitmapFactory.decodeFileDescriptor(f.getFileDescriptor());
      f.close();
    } catch (Exception e) {}
    return b != null ? b : Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
  }
  /**
   * FLAG_ACTIVITY_NEW_TASK is needed because the view's context need not be an activity.
   */
  public static void handlePrimaryClick(LiuDigtalClock clock, View v) { clock.getContext().startActivity(new Intent(AlarmClock.ACTION_SHOW_ALARMS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)); }
  public static void handleSecondaryClick(LiuDigtalClock clock, View v) { WidgetWeatherActivity.launch(clock.getContext()); }
  /**
   * These setters only store the flag; the text keeps its colour until onWallpaperChange runs
   * again.
   */
  public static void setAutoColor(LiuDigtalClock clock, boolean on) { clock.autoColor = on; }
  public static void setDarkColor(LiuDigtalClock clock, boolean on) { clock.darkColor = on; }
  public static void setLightColor(LiuDigtalClock clock, boolean on) { clock.lightColor = on; }
  public void onWallpaperChange() {
    // With autoColor off, darkColor true gives black and false gives white.
    if (!autoColor) { setTextColor(darkColor ? Color.BLACK : Color.WHITE); return; }
    // A one-slot array lets TaskRunnable hand the palette back to this lambda, which reads it
    // right after run returns.
    Palette[] out = new Palette[1];
    AsyncTaskRunner.execute(() -> {
      new TaskRunnable(3, new LocationHolder(this), out).run();
      int bg = out[0].getDominantColor(Color.BLACK);
      // Luminance above 0.5 picks black: a white wallpaper (1.0) gets black text, a near-black one
      // gets white.
      post(() -> setTextColor(Color.luminance(bg) > 0.5f ? Color.BLACK : Color.WHITE));
    });
  }
  /**
   * The time and weather text always share one colour.
   */
  void setTextColor(int color) { time.setTextColor(color); weather.setTextColor(color); }
}
