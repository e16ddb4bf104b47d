package app.core2;

public class Request2 {
  public final String url, method;
  public final e0_2 headers;
  public final byte[] body;

  public Request2(String url, String method, e0_2 headers, byte[] body) {
    this.url = url;
    this.method = method;
    this.headers = headers;
    this.body = body;
  }
}
