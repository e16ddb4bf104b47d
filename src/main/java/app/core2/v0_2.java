package app.core2;

public final class v0_2 {
  final w0 request;
  public final e0_2 c;

  public v0_2(w0 request) {
    this.request = request;
    c = new e0_2(request.headers);
  }

  public w0 b() {
    return new w0(request.url, request.method, new e0_2(c), request.body);
  }
}
