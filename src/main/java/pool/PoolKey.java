package pool;

import android.graphics.Bitmap;
import java.util.Objects;
import app.core.AttributeStrategy;

public final class PoolKey implements Poolable {
  public int width, height;
  public Bitmap.Config config;

  @Override
  public boolean equals(Object o) {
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
