package pool;

import android.content.Context;
import app.dispatch.BaseModule;
import config.ModuleSettings;
import java.util.ArrayDeque;

// The bounded queue of reusable lookup keys is a BaseModule of kind 2; its module calls do nothing.
public final class KeyPool extends BaseModule {
  public final ArrayDeque<Poolable> queue = (ArrayDeque<Poolable>) target;

  public KeyPool() {
    super(2);
  }

  public PoolKey create() {
    return new PoolKey(this);
  }

  public void attachContext(Context c) {}
  public void detachContext(Context c) {}
  public long getDuration() { return 0; }
  public ModuleSettings getSettings() { return null; }
  public boolean isReady() { return true; }
  public void release() { queue.clear(); }
  public void reset() { queue.clear(); }
  public void stop() {}
}
