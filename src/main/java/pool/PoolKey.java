/*
 * Bitmap pool key compared by width, height and config. offer hands it back to the KeyPool that
 * created it, and toString delegates to AttributeStrategy.cacheKey.
 */
package pool;

import android.graphics.Bitmap;
import java.util.Objects;
import app.core.AttributeStrategy;

public final class PoolKey implements Poolable {
  public int width, height;
  public Bitmap.Config config;
  final KeyPool pool;

  PoolKey(KeyPool pool) {
    this.pool = pool;
  }

  // Back to the pool once the map no longer needs this key.
  public void offer() {
    pool.enqueue(this);
  }

  @Override
  public boolean equals(Object o) {
    // The fields are mutable and feed equals and hashCode, so a key must not change while it sits
    // in a hash-based map.
    return o instanceof PoolKey k && k.width == width && k.height == height && k.config == config;
  }

  @Override
  public int hashCode() {
    return Objects.hash(width, height, config);
  }

  @Override
  public String toString() {
    return AttributeStrategy.cacheKey(width, height, config);
  }
}
