/*
 * Copies the body stream into dest, then reports to every callback. If the copy fails, the partial
 * file is deleted and each callback gets null.
 */
package com.lib.request.util;
import app.core2.ResponseBodySource;
import com.lib.request.Request;
import java.io.*;
import java.util.ArrayList;
public class DownloadParser {
  public static void writeToFile(File dest, ResponseBodySource body, ArrayList<Request.DownloadCallback> callbacks) {
    File result = dest;
    try (InputStream in = body.stream; OutputStream out = new FileOutputStream(dest)) {
      in.transferTo(out);
    } catch (IOException e) {
      dest.delete();
      result = null;
    }
    for (Request.DownloadCallback cb : callbacks) cb.onDone(result);
  }
}
