/*
 * Callback contract that takes key bytes, a value and a MessageDigest.
 */
package load;

import java.security.MessageDigest;

public interface CacheKeyUpdater {
  void update(byte[] keyBytes, Object value, MessageDigest digest);
}
