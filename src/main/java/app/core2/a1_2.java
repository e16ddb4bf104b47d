package app.core2;

public final class a1_2 {
  final b1_2 response;
  public final e0_2 f;

  public a1_2(b1_2 response) {
    this.response = response;
    f = new e0_2(response.headers);
  }

  public b1_2 a() {
    return new b1_2(response.request, response.code, response.message, f, response.body);
  }
}
