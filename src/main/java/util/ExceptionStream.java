/*
 * An input wrapper whose reads never throw. An IOException is stored in exception and reported as
 * -1, like end of stream, so callers must check the field after reading.
 */
package util;

import java.io.*;

public final class ExceptionStream extends FilterInputStream {
  public IOException exception;

  public ExceptionStream(InputStream in) {
    super(in);
  }

  @Override
  public int read() {
    try {
      return super.read();
    } catch (IOException e) {
      exception = e;
      return -1;
    }
  }

  @Override
  public int read(byte[] b, int off, int len) {
    try {
      return super.read(b, off, len);
    } catch (IOException e) {
      exception = e;
      return -1;
    }
  }
}
