/*
 * Robolectric tests that run the HTTP client and the Request helpers against a LocalServer on the
 * loopback interface. Before each test /a serves hello and the static Request.baseUrl points at
 * the server; afterwards the server is closed and the URL cleared, so no test sees another's
 * state. A recording network interceptor collects each request that reaches the network, and until
 * pumps the main looper while waiting for asynchronous work. The tests cover client defaults,
 * failed connects and redirects, online and offline cache headers, downloads with progress, config
 * and image loading, form posts and the small TaskRunner jobs.
 */
package app.core2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.net.ConnectivityManager;
import android.os.*;
import android.widget.ImageView;
import app.dispatch.TaskRunner;
import com.lib.request.Request;
import com.model.creative.launcher.widget.Callback;
import http.RealInterceptorChain;
import java.io.*;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.*;
import java.util.function.BooleanSupplier;
import net.landevex.ConnectionException;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import testutil.LocalServer;
import v4.ProgressRegistry;

@RunWith(RobolectricTestRunner.class)
public class HttpStackTest {
  Application app = RuntimeEnvironment.getApplication();
  LocalServer server;
  List<HttpRequest> sent = new ArrayList<>();

  @Before public void up() throws Exception { server = new LocalServer().serve("/a", "hello"); Request.baseUrl = server.url(); }
  @After public void down() { server.close(); Request.baseUrl = null; }

  static void until(BooleanSupplier c) throws Exception {
    // Polls up to 250 times at 20 ms, about five seconds, idling the main looper each round so
    // posted callbacks run; the final assert fails the test if the condition never held.
    for (int i = 0; i < 250 && !c.getAsBoolean(); i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
    assertTrue(c.getAsBoolean());
  }
  // a network interceptor that records what goes out and whether the exchange is stored
  ClientBuilder recording(ClientConfig c) {
    ClientBuilder b = new ClientBuilder(c);
    b.addNetworkInterceptor(ch -> {
      RealInterceptorChain g = (RealInterceptorChain) ch;
      // Under the allocation's lock, the chain's exchange must be the one the stream allocation
      // currently stores; the request then goes on unchanged.
      synchronized (g.streamAllocation.lock) { assertSame(g.exchange, g.streamAllocation.exchange); }
      sent.add(g.request);
      return g.proceed(g.request);
    });
    return b;
  }

  @Test public void clientSettingsAndConnecting() throws Exception {
    ClientBuilder first = new ClientBuilder();
    assertEquals(List.of(10000, 10000, 10000), List.of(first.connectTimeout, first.readTimeout, first.writeTimeout));
    assertTrue(first.followRedirects && first.retryOnConnectionFailure && first.proxySelector != null);
    assertSame(CookieJar.NONE, first.authenticator);
    ClientConfig base = new ClientConfig(first);
    ClientBuilder b = recording(base);
    // A builder made from an existing config shares its dispatcher rather than creating one.
    assertSame(base.dispatcher, b.dispatcher);
    ClientConfig c = new ClientConfig(b);
    HttpResponse r = c.execute(new HttpRequest(server.url() + "/a", "GET", new Headers(), null));
    assertEquals("hello", new String(r.body));
    assertEquals(404, c.execute(new HttpRequest(server.url() + "/b?x=1", "POST", new Headers(), "q".getBytes())).code);
    // The server logs method, path with query and then body, so the GET ends in a space and the
    // POST to unknown /b got 404.
    assertEquals(List.of("GET /a ", "POST /b?x=1 q"), server.requests);
    ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
    closed.close();
    // Binding and then closing a loopback socket yields a port with nothing listening, so
    // connecting throws ConnectionException.
    assertThrows(ConnectionException.class, () -> c.execute(new HttpRequest("http://127.0.0.1:" + closed.getLocalPort() + "/", "GET", new Headers(), null)));
    // Still 2: the failed connect never reached the network interceptor.
    assertEquals(2, sent.size());
    server.redirects.put("/r", "/a");
    server.redirects.put("/loop", server.url() + "/loop");
    assertEquals("hello", new String(c.execute(new HttpRequest(server.url() + "/r", "GET", new Headers(), null)).body));
    // /r redirects once and is followed to hello; /loop redirects to itself, and the client
    // returns the last 302 after 21 requests, the first plus 20 followed redirects.
    assertEquals(302, c.execute(new HttpRequest(server.url() + "/loop", "GET", new Headers(), null)).code);
    assertEquals(21, Collections.frequency(server.requests, "GET /loop "));
  }

  @Test public void cacheHeadersOnlineAndOffline() throws Exception {
    ClientConfig c = new ClientConfig(recording(Request.client(app)));
    HttpResponse r = c.execute(new HttpRequest(server.url() + "/a", "GET", new Headers(), null));
    assertEquals("public,max-age=0", r.headers.get("Cache-Control"));
    assertFalse(r.headers.containsKey("Pragma"));
    assertEquals("android", sent.get(0).headers.get("platform"));
    assertEquals(Build.MODEL, sent.get(0).headers.get("device_model"));
    assertNull(sent.get(0).headers.get("Cache-Control"));
    shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    r = c.execute(new HttpRequest(server.url() + "/a", "GET", new Headers(), null));
    // With no active network the request asks for only-if-cached with max-stale 2147483647,
    // Integer.MAX_VALUE, while the response is marked usable stale for 2592000 seconds, 30 days;
    // the body is still hello.
    assertEquals("public, only-if-cached, max-stale=2592000", r.headers.get("Cache-Control"));
    assertEquals("only-if-cached, max-stale=2147483647", sent.get(1).headers.get("Cache-Control"));
    assertEquals("hello", new String(r.body));
  }

  @Test public void downloadsImagesAndConfigs() throws Exception {
    byte[] data = new byte[300000];
    new Random(2).nextBytes(data);
    server.bodies.put("/f.zip", data);
    List<Integer> progress = new ArrayList<>();
    String url = "https://res.example/f.zip";
    // the second half is sent only once the listener has heard a count
    server.hold = new java.util.concurrent.CompletableFuture<>().completeOnTimeout(null, 10, java.util.concurrent.TimeUnit.SECONDS);
    ProgressRegistry.listeners.put(url, p -> { progress.add(p); server.hold.complete(null); });
    File dest = new File(app.getCacheDir(), "f.zip");
    List<File> done = new ArrayList<>();
    Request.download(app, url, dest, done::add);
    Request.download(app, "https://res.example/none", new File(app.getCacheDir(), "none"), done::add);
    // Waits for both callbacks and for the download to drop its progress listener; the download of
    // an unserved path reports null.
    until(() -> done.size() == 2 && !ProgressRegistry.listeners.containsKey(url));
    assertTrue(done.contains(null) && done.contains(dest));
    assertArrayEquals(data, Files.readAllBytes(dest.toPath()));
    assertEquals(100, (int) progress.get(progress.size() - 1));
    // Progress ends at exactly 100, starts below it and never decreases.
    assertTrue(progress.toString(), progress.get(0) < 100 && progress.stream().sorted().toList().equals(progress));
    // a write that fails (here on a missing body) removes the file and tells the callback
    new app.widget.compose.DispatchRunnable(dest, retrofit2.Response.success(null), new ArrayList<>(), done::add).run();
    assertFalse(dest.exists());
    assertNull(done.get(2));

    server.serve("/cfg/list", "{\"k\":[\"a\",\"b\"]}");
    List<Object> got = new ArrayList<>();
    Callback<List<String>> cb = new Callback<>() {
      public void onSuccess(List<String> v) { got.add(v); }
      public void onFailure(Exception e) { got.add("failed"); }
    };
    // The path /cfg/list comes from the base URL's path plus the name; the array under key k is
    // delivered, and the unserved name gone reports onFailure.
    Request.loadConfig(app, "https://cfg.example/cfg/", "list", "k", cb, List.class);
    until(() -> got.size() == 1);
    Request.loadConfig(app, "https://cfg.example/cfg/", "gone", "k", cb, List.class);
    until(() -> got.size() == 2);
    assertEquals(List.of(List.of("a", "b"), "failed"), got);

    ByteArrayOutputStream png = new ByteArrayOutputStream();
    Bitmap.createBitmap(5, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
    server.bodies.put("/p.png", png.toByteArray());
    Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    ImageView iv = new ImageView(a);
    a.setContentView(iv);
    // The view sits in a set-up activity; once a drawable appears it must be the decoded 5x3 PNG,
    // width 5.
    Request.loadImage(a, iv, "p", "https://img.example/p.png", 0);
    until(() -> iv.getDrawable() != null);
    assertEquals(5, ((android.graphics.drawable.BitmapDrawable) iv.getDrawable()).getBitmap().getWidth());
  }

  @Test public void postingAndSmallTasks() throws Exception {
    server.serve("/vote.php", "ok");
    Bundle b = new Bundle();
    b.putString("q", "a b");
    b.putInt("n", 2);
    new TaskRunner(b).run();
    String req = server.requests.get(0);
    // The Bundle's entries go out form-encoded in a POST to /vote.php on the base URL, with the
    // space in a b written as %20.
    assertTrue(req, req.startsWith("POST /vote.php ") && req.contains("q=a%20b") && req.contains("n=2"));
    Request.baseUrl = null;
    new TaskRunner(b).run();
    // Without a base URL nothing is sent, so the request count stays at 1.
    assertEquals(1, server.requests.size());

    List<String> log = new ArrayList<>();
    new TaskRunner(0, (Runnable) () -> log.add("ran"), (app.dispatch.ResultCallback) log::add).run();
    new TaskRunner(0, (Runnable) () -> log.add("alone"), null).run();
    // With a result callback the runnable runs and the callback then gets an empty string; with
    // null only the runnable runs.
    assertEquals(List.of("ran", "", "alone"), log);
    Intent i = new Intent(app, com.model.creative.launcher.Launcher.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Code 8 starts the given intent from the context; a null intent is tolerated without an
    // exception.
    new TaskRunner(8, app, i).run();
    assertEquals(i.getComponent(), shadowOf(app).getNextStartedActivity().getComponent());
    new TaskRunner(8, app, null).run();
    SharedPreferences p = app.getSharedPreferences("t", 0);
    p.edit().putInt("a", 1).putInt("b", 2).commit();
    // Code 42 removes key a through the given editor and saves it, leaving only b.
    new TaskRunner(42, p.edit(), "a").run();
    assertEquals(Set.of("b"), p.getAll().keySet());

    ActionHandler m1 = new ActionHandler(0), m2 = new ActionHandler(2);
    assertEquals(Defaults.DEFAULT_TYPE, m1.context);
    assertEquals(List.of(), m1.holder);
    // item holds 36 bytes that differ between arguments 0 and 2; context is Defaults.DEFAULT_TYPE
    // and holder an empty list.
    assertEquals(36, ((byte[]) m1.item).length);
    assertFalse(Arrays.equals((byte[]) m1.item, (byte[]) m2.item));
  }
}
