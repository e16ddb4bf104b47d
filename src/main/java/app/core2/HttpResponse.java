/*
 * Response value holding the request it answers, the status code and message, the headers and the
 * raw body bytes; ClientConfig reads the code and headers to decide on redirects.
 */
package app.core2;

public class HttpResponse {
  public final HttpRequest request;
  public final int code;
  public final String message;
  public final Headers headers;
  public final byte[] body;

  public HttpResponse(HttpRequest request, int code, String message, Headers headers, byte[] body) {
    this.request = request;
    this.code = code;
    this.message = message;
    this.headers = headers;
    this.body = body;
  }
}
