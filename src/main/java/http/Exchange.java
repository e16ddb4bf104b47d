/*
 * Performs one HTTP/1.1 request on an already connected socket: it writes the head and the body,
 * then parses the status line, the headers and the body of the reply. The socket is closed when
 * the call ends, unless streamBody handed a 2xx body over through stream.
 */
package http;

import app.core2.HttpRequest;
import app.core2.HttpResponse;
import app.core2.Headers;
import java.io.*;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class Exchange {
  final Socket socket;
  // Set by a caller that reads the body itself (a download): a 2xx body of known length is then left
  // on the open socket as stream, for that caller to read and close, and the response holds none.
  public boolean streamBody;
  public InputStream stream;

  public Exchange(Socket socket) {
    this.socket = socket;
  }

  public HttpResponse call(HttpRequest r) throws IOException {
    Socket s = socket;
    try {
      URI u = URI.create(r.url);
      // For path /a, query b=1 and port 8080, this writes GET /a?b=1 HTTP/1.1 and a Host with
      // :8080; an absent port is -1, so no suffix is added.
      String path = u.getRawPath() == null || u.getRawPath().isEmpty() ? "/" : u.getRawPath();
      StringBuilder sb = new StringBuilder(r.method).append(' ').append(path)
          .append(u.getRawQuery() == null ? "" : "?" + u.getRawQuery())
          .append(" HTTP/1.1\r\nHost: ").append(u.getHost()).append(u.getPort() < 0 ? "" : ":" + u.getPort())
          .append("\r\nConnection: close\r\n");
      for (Map.Entry<String, String> e : r.headers.entrySet()) {
        sb.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
      }
      if (r.body != null) {
        sb.append("Content-Length: ").append(r.body.length).append("\r\n");
      }
      OutputStream out = s.getOutputStream();
      out.write(sb.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
      if (r.body != null) {
        out.write(r.body);
      }
      out.flush();
      InputStream in = new BufferedInputStream(s.getInputStream());
      // At most three parts keeps a reason phrase with spaces whole: HTTP/1.1 404 Not Found gives
      // code 404 and the message Not Found.
      String[] status = line(in).split(" ", 3);
      int code = Integer.parseInt(status[1]);
      Headers headers = new Headers();
      // line returns an empty string both at the blank line ending the headers and at end of
      // stream, so either one stops the loop.
      for (String l; !(l = line(in)).isEmpty(); ) {
        int i = l.indexOf(':');
        headers.set(l.substring(0, i).trim(), l.substring(i + 1).trim());
      }
      String message = status.length > 2 ? status[2] : "";
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      // Under HTTP rules these responses carry no body, so nothing more is read.
      if (r.method.equals("HEAD") || code / 100 == 1 || code == 204 || code == 304) {
        return new HttpResponse(r, code, message, headers, body.toByteArray());
      }
      if (streamBody && code / 100 == 2 && headers.containsKey("Content-Length")) {
        stream = in;
        return new HttpResponse(r, code, message, headers, body.toByteArray());
      }
      if ("chunked".equalsIgnoreCase(headers.get("Transfer-Encoding"))) {
        // Sizes are hex, with any extension after a semicolon dropped, so 1a;x means 26 bytes; the
        // line(in) step eats the CRLF after each chunk, and size 0 ends the loop.
        for (int n; (n = Integer.parseInt(line(in).split(";")[0].trim(), 16)) > 0; line(in)) {
          body.write(in.readNBytes(n));
        }
      } else if (headers.containsKey("Content-Length")) {
        body.write(in.readNBytes(Integer.parseInt(headers.get("Content-Length"))));
      } else {
        // With neither framing, the body runs until the server closes, which Connection: close
        // asks it to do.
        in.transferTo(body);
      }
      return new HttpResponse(r, code, message, headers, body.toByteArray());
    } finally {
      if (stream == null) {
        s.close();
      }
    }
  }

  static String line(InputStream in) throws IOException {
    StringBuilder sb = new StringBuilder();
    for (int c; (c = in.read()) != -1 && c != '\n'; ) {
      if (c != '\r') {
        sb.append((char) c);
      }
    }
    return sb.toString();
  }
}
