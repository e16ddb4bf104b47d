/*
 * Blocking HTTP helpers. post form-encodes a Bundle and sends it to Request.baseUrl. get returns a
 * URL's response body as UTF-8 text.
 */
package net;
import android.net.*;
import android.os.*;
import java.io.*;
import java.net.*;
public class HttpPoster {
  public static void post(Bundle params, String url) throws IOException {
    Uri.Builder b = new Uri.Builder().encodedQuery("");
    for (String k : params.keySet()) b.appendQueryParameter(k, String.valueOf(params.get(k)));
    // Only the path goes out, to the server set in Request.baseUrl.
    if (com.lib.request.Request.baseUrl == null) throw new IOException("no server");
    HttpURLConnection c = (HttpURLConnection) new URL(com.lib.request.Request.baseUrl + new URL(url).getFile()).openConnection();
    c.setDoOutput(true);
    try (OutputStream o = c.getOutputStream()) {
      o.write(b.build().getEncodedQuery().getBytes());
    }
    int code = c.getResponseCode();
    c.disconnect();
    // Integer division buckets the status: 204 gives 2 and passes, while 302 gives 3 and throws.
    if (code / 100 != 2) throw new IOException("HTTP " + code);
  }
  public static String get(String url) throws IOException {
    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
    try (InputStream in = c.getInputStream()) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      in.transferTo(out);
      return out.toString("UTF-8");
    } finally {
      c.disconnect();
    }
  }
}
