package app.core2;

public class HttpResponse {
  public final Request2 request;
  public final int code;
  public final String message;
  public final e0_2 headers;
  public final byte[] body;

  public HttpResponse(Request2 request, int code, String message, e0_2 headers, byte[] body) {
    this.request = request;
    this.code = code;
    this.message = message;
    this.headers = headers;
    this.body = body;
  }
}
