/*
 * An IOException with a fixed message, for input that ends too early.
 */
package decode;

import java.io.IOException;

public final class EndOfStreamException extends IOException {
  public EndOfStreamException() {
    super("Unexpectedly reached end of a file");
  }
}
