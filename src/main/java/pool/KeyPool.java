package pool;

import java.util.ArrayDeque;

public final class KeyPool {
  public final ArrayDeque<Poolable> queue = new ArrayDeque<>(20);

  public PoolKey create() {
    return new PoolKey();
  }
}
