/*
 * Encodes a string as UTF-8 bytes, returned as a plain Object.
 */
package codec;

import java.nio.charset.StandardCharsets;

public final class KeyFactory {
  public static Object fromString(String s) {
    return s.getBytes(StandardCharsets.UTF_8);
  }
}
