package decode;

import java.io.*;

// A buffered stream whose mark limit can be raised from outside; buffer is its current buffer.
public final class BufferedStream extends BufferedInputStream {
  public byte[] buffer;
  public int markLimit;

  public BufferedStream(InputStream in, int size) {
    super(in, size);
    buffer = buf;
  }

  @Override
  public synchronized int read() throws IOException {
    marklimit = Math.max(marklimit, markLimit);
    int b = super.read();
    buffer = buf;
    return b;
  }

  @Override
  public synchronized int read(byte[] b, int off, int len) throws IOException {
    marklimit = Math.max(marklimit, markLimit);
    int n = super.read(b, off, len);
    buffer = buf;
    return n;
  }
}
