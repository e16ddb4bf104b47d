package v4;
import android.os.*;
import app.actions.ActionRunnable;
import okhttp3.ResponseBody;
import java.io.*;
public class DownloadTask implements Runnable {
  public final Response response;
  public volatile long bytesRead;
  File file;
  Handler handler = new Handler(Looper.getMainLooper());
  public DownloadTask(ResponseBody body, String key, File file) {
    response = new Response(body, key);
    this.file = file;
  }
  @Override public void run() {
    try (InputStream in = response.body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
      byte[] buf = new byte[8192];
      for (int n; (n = in.read(buf)) > 0; ) {
        out.write(buf, 0, n);
        bytesRead += n;
        handler.post(new ActionRunnable(this, 9));
      }
    } catch (IOException ignored) {}
  }
  public static class Response {
    public final ResponseBody body;
    public final String key;
    Response(ResponseBody body, String key) {
      this.body = body;
      this.key = key;
    }
  }
}
