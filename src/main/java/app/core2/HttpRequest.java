/*
 * Request value holding the URL text, method and headers, with a body that is null when absent;
 * ClientConfig checks that null.
 */
package app.core2;

public class HttpRequest {
  public final String url, method;
  public final Headers headers;
  public final byte[] body;

  public HttpRequest(String url, String method, Headers headers, byte[] body) {
    this.url = url;
    this.method = method;
    this.headers = headers;
    this.body = body;
  }
}
