package app.core2;

public final class j_2 {
  public static final j_2 n = new j_2("only-if-cached, max-stale=2147483647");
  final String value;

  j_2(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
