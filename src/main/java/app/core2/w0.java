package app.core2;

public final class w0 extends Request2 {
  public w0(String url, String method, e0_2 headers, byte[] body) {
    super(url, method, headers, body);
  }
}
