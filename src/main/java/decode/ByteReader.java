/*
 * Reads two integer widths from a source and skips bytes; each call may throw IOException.
 */
package decode;

import java.io.IOException;

public interface ByteReader {
  int readUInt16() throws IOException;

  short readUInt8() throws IOException;

  long skip(long count) throws IOException;
}
