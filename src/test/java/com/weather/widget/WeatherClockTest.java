/*
 * Tests the launcher's weather widget and clock views against a LocalServer that answers /weather
 * with "Sunny 20". Each test gets a new server, and Request.baseUrl is pointed at it before the
 * launcher starts. until waits for background requests by sleeping and idling the main looper.
 * find returns a workspace child of a given class. locate sets a network location of 1.5, 2.5 that
 * the weather request is built from.
 */
package com.weather.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.location.*;
import android.os.Looper;
import android.provider.AlarmClock;
import android.view.*;
import app.clicks.WidgetHostView;
import com.lib.request.Request;
import com.model.creative.launcher.*;
import com.model.creative.widget.SamsungWeatherClockView;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import testutil.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherClockTest {
  Application app = RuntimeEnvironment.getApplication();
  LocalServer server;

  /**
   * Request.baseUrl is static, so it must be set before launch for this test's requests to reach
   * its own server.
   */
  @Before public void up() throws Exception { server = new LocalServer().serve("/weather", "Sunny 20"); Request.baseUrl = server.url(); }
  @After public void down() { server.close(); }

  static void until(BooleanSupplier c) throws Exception {
    // Up to 250 rounds of 20 ms, about 5 s, then fails through assertTrue.
    for (int i = 0; i < 250 && !c.getAsBoolean(); i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
    assertTrue(c.getAsBoolean());
  }
  static <T> T find(Activity a, Class<T> c) {
    ViewGroup g = a.findViewById(R.id.workspace);
    // Returns the first workspace child that is an instance of c.
    for (int i = 0;; i++) if (c.isInstance(g.getChildAt(i))) return c.cast(g.getChildAt(i));
  }
  static Launcher launch() { return Robolectric.buildActivity(Launcher.class, new Intent(Intent.ACTION_MAIN)).setup().get(); }
  void locate() {
    Location l = new Location(LocationManager.NETWORK_PROVIDER);
    l.setLatitude(1.5);
    l.setLongitude(2.5);
    shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, l);
  }

  @Test public void weatherRefreshShowsServerWeather() throws Exception {
    WidgetHostView v = find(launch(), WidgetHostView.class);
    // Without a known location no request is made and the widget stays hidden, even after time to
    // run.
    Thread.sleep(300);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(server.requests.isEmpty());
    assertEquals(View.GONE, v.getVisibility());
    locate();
    Launcher a = launch();
    WidgetHostView w = find(a, WidgetHostView.class);
    LiuDigtalClock c = find(a, LiuDigtalClock.class);
    // Waits until both views show the server's text, since they update separately.
    until(() -> w.getVisibility() == View.VISIBLE && "Sunny 20".contentEquals(c.weather.getText()));
    assertEquals("Weather: Sunny 20", w.getText().toString());
    assertNotNull(c.weather.getCompoundDrawables()[0]);
    // The query is latitude and longitude joined by a comma and URL-encoded, so 1.5 and 2.5 become
    // q=1.5%2C2.5; the trailing space separates the URI from the empty body in the server's
    // record.
    assertTrue(server.requests.get(0).startsWith("GET /weather?q=1.5%2C2.5 "));
    // With no bodies left, /weather answers 404.
    server.bodies.clear();
    Launcher b = launch();
    // Waits until four requests have been recorded in all, and then gives the failure time to
    // reach the views.
    until(() -> server.requests.size() == 4);
    Thread.sleep(200);
    shadowOf(Looper.getMainLooper()).idle();
    // A failed fetch hides the widget and removes the clock's weather icon.
    assertEquals(View.GONE, find(b, WidgetHostView.class).getVisibility());
    assertNull(find(b, LiuDigtalClock.class).weather.getCompoundDrawables()[0]);
  }

  /**
   * An 8x8 wallpaper of one colour, so the brightness read from it is unambiguous.
   */
  void wallpaper(int color) throws Exception {
    Bitmap bm = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    bm.eraseColor(color);
    WallpaperManager.getInstance(app).setBitmap(bm);
  }
  void send(String color) {
    // The colour action is built from the package name; with a null colour the broadcast carries
    // no extra.
    Intent i = new Intent(app.getPackageName() + ".CLOCK_COLOR");
    app.sendBroadcast(color == null ? i : i.putExtra("extra_color", color));
    // Runs the receiver at once so the flags can be checked right after.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test public void clockColoursFollowWallpaperAndChoice() throws Exception {
    wallpaper(Color.WHITE);
    LiuDigtalClock c = find(launch(), LiuDigtalClock.class);
    // A white wallpaper gives black clock text in auto mode.
    until(() -> c.time.getCurrentTextColor() == Color.BLACK);
    send("Light");
    assertEquals(Color.WHITE, c.weather.getCurrentTextColor());
    assertTrue(!c.autoColor && !c.darkColor && c.lightColor);
    // An unknown colour and a broadcast with no extra both leave the Light choice as it was.
    send("Blue");
    send(null);
    assertTrue(!c.autoColor && !c.darkColor && c.lightColor);
    send("Dark");
    assertTrue(!c.autoColor && c.darkColor && !c.lightColor);
    assertEquals(Color.BLACK, c.time.getCurrentTextColor());
    wallpaper(Color.BLACK);
    // Back in Auto with a black wallpaper, the text turns white.
    send("Auto");
    assertTrue(c.autoColor && !c.darkColor && !c.lightColor);
    until(() -> c.time.getCurrentTextColor() == Color.WHITE);
    wallpaper(Color.WHITE);
    // The wallpaper-changed broadcast makes auto mode read the new wallpaper again.
    app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
    until(() -> c.time.getCurrentTextColor() == Color.BLACK);
  }

  @Test public void clockClicksOpenAlarmsAndWeather() {
    LiuDigtalClock c = find(launch(), LiuDigtalClock.class);
    // Tapping the time opens the alarms screen, and tapping the weather opens the weather screen.
    c.time.performClick();
    assertEquals(AlarmClock.ACTION_SHOW_ALARMS, shadowOf(app).getNextStartedActivity().getAction());
    c.weather.performClick();
    assertEquals(WidgetWeatherActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test public void weatherScreenShowsClockAndLocation() {
    SamsungWeatherClockView v = find(launch(), SamsungWeatherClockView.class);
    // The intent started by this view is reused to build the weather screen.
    v.performClick();
    Intent i = shadowOf(app).getNextStartedActivity();
    WidgetWeatherActivity a = Robolectric.buildActivity(WidgetWeatherActivity.class, i).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.INVISIBLE, a.loadingView.getVisibility());
    // Without a location the info text is the view's text, a newline and the no-location string;
    // once a location is set, the coordinates "1.5,2.5" take that line.
    assertEquals(v.getText() + "\n" + a.getString(R.string.weather_no_location), a.info.getText().toString());
    locate();
    a = Robolectric.buildActivity(WidgetWeatherActivity.class, i).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(v.getText() + "\n1.5,2.5", a.info.getText().toString());
  }
}
