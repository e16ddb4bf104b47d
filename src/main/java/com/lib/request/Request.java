package com.lib.request;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import androidx.window.area.TaskRunnable;
import app.core2.*;
import com.lib.request.interceptor.*;
import app.dispatch.AsyncTaskRunner;
import app.widget.compose.DispatchRunnable;
import com.google.gson.*;
import com.model.creative.launcher.widget.Callback;
import http.RealInterceptorChain;
import http.Exchange;
import images.ImageHolder;
import java.io.*;
import java.lang.reflect.Type;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import okhttp3.ResponseBody;
import okio.Okio;
import retrofit2.Response;
import v4.DownloadTask;
public class Request {
  // Server every request goes to: only the path and query of a URL are kept. Unset means offline.
  public static String baseUrl = System.getProperty("request.base.url");
  // The app's client: offline cache rule, then the connection, then the header and cache marks.
  public static ClientConfig client(Context c) {
    ClientBuilder b = new ClientBuilder();
    b.interceptors.add(new NoNetInterceptor(c));
    b.addNetworkInterceptor(new NetInterceptor(c));
    return new ClientConfig(b);
  }
  static HttpResponse fetch(ClientConfig client, String url) throws IOException {
    if (baseUrl == null) throw new IOException("no server");
    HttpResponse r = client.execute(new HttpRequest(baseUrl + (url.startsWith("/") ? url : new URL(url).getFile()), "GET", new Headers(), null));
    if (r.code / 100 != 2) throw new IOException("HTTP " + r.code);
    return r;
  }
  // The config is a JSON object; its entry under key (else the whole object) is parsed as type.
  public static <T> void loadConfig(Context context, String url, String name, String key, Callback<T> cb, Type type) {
    AsyncTaskRunner.execute(() -> {
      T result;
      try {
        JsonObject o = JsonParser.parseString(new String(fetch(client(context), url + name).body, StandardCharsets.UTF_8)).getAsJsonObject();
        result = new Gson().fromJson(o.has(key) ? o.get(key) : o, type);
      } catch (Exception e) { cb.onFailure(e); return; }
      cb.onSuccess(result);
    });
  }
  // The newest load of each view: an older load that ends later, or one whose view was cleared here, is dropped.
  public static final Map<ImageView, Object> latest = Collections.synchronizedMap(new WeakHashMap<>());
  // From url, or from the assets by name when url is empty; the placeholder shows meanwhile.
  public static void loadImage(Context context, ImageView iv, String name, String url, int placeholder) {
    if (placeholder != 0) iv.setImageResource(placeholder);
    Object load = new Object();
    latest.put(iv, load);
    AsyncTaskRunner.execute(() -> {
      ImageHolder h = new ImageHolder();
      try (InputStream in = url == null || url.isEmpty() ? context.getAssets().open(name) : new ByteArrayInputStream(fetch(client(context), url).body)) {
        h.bitmap = BitmapFactory.decodeStream(in);
      } catch (Exception ignored) {}
      if (h.bitmap != null) iv.post(() -> { if (latest.get(iv) == load) new TaskRunnable(10, iv, h).run(); });
    });
  }
  public static void download(Context context, String url, File dest, DownloadCallback cb) {
    AsyncTaskRunner.execute(() -> {
      ArrayList<DownloadCallback> callbacks = new ArrayList<>();
      callbacks.add(cb);
      // The body is read from the socket through the DownloadTask, which counts it as it arrives.
      Exchange[] exchange = new Exchange[1];
      ClientBuilder b = new ClientBuilder(client(context));
      b.addNetworkInterceptor(chain -> { RealInterceptorChain g = (RealInterceptorChain) chain; (exchange[0] = g.exchange).streamBody = true; return g.proceed(g.request); });
      try {
        HttpResponse r = fetch(new ClientConfig(b), url);
        ResponseBody body = exchange[0].stream == null ? ResponseBody.create(null, r.body) : ResponseBody.create(null, Long.parseLong(r.headers.get("Content-Length")), Okio.buffer(Okio.source(exchange[0].stream)));
        new DispatchRunnable(dest, Response.success(new ResponseBodySource(new DownloadTask(body, url))), callbacks, cb).run();
      } catch (IOException e) { cb.onDone(null); }
    });
  }
  public interface DownloadCallback {
    void onDone(File fileOrNullOnFailure);
  }
}
