/*
 * IOException that copies its cause's message and keeps the cause.
 */
package net.landevex;

import java.io.IOException;

public final class ConnectionException extends IOException {
  public ConnectionException(IOException cause) {
    super(cause.getMessage(), cause);
  }
}
