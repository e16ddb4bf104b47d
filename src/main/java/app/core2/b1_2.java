package app.core2;

public final class b1_2 extends HttpResponse {
  public b1_2(Request2 request, int code, String message, e0_2 headers, byte[] body) {
    super(request, code, message, headers, body);
  }
}
