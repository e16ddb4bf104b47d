package v4;
import android.os.*;
import app.actions.ActionRunnable;
import okhttp3.ResponseBody;
import java.io.*;
// The body stream of a download under its key: each read counts its bytes and posts the progress.
public class DownloadTask extends FilterInputStream {
  public final Response response;
  public volatile long bytesRead;
  Handler handler = new Handler(Looper.getMainLooper());
  public DownloadTask(ResponseBody body, String key) {
    super(body.byteStream());
    response = new Response(body, key);
  }
  @Override public int read(byte[] b, int off, int len) throws IOException {
    int n = super.read(b, off, len);
    if (n > 0) {
      bytesRead += n;
      handler.post(new ActionRunnable(this, 9));
    }
    return n;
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
