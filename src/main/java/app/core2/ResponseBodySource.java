/*
 * Wraps the input stream that a response body is read from.
 */
package app.core2;
import java.io.InputStream;
public class ResponseBodySource {
  public final InputStream stream;
  public ResponseBodySource(InputStream stream) { this.stream = stream; }
}
