/*
 * Immutable wrapper around one source Key.
 */
package loader;

import load.Key;

public final class CacheKey {
  public final Key sourceKey;

  public CacheKey(Key sourceKey) {
    this.sourceKey = sourceKey;
  }
}
