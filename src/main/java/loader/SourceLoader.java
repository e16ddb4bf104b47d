/*
 * start stores the given LoadData, builds a CacheKey from its source key, and calls the load's
 * fetcher with a PurchaseTriangulator built from this loader and the load. Callback declares the
 * ready, failed and reschedule notifications. Helper carries an ImageDefaults used as the cache
 * policy.
 */
package loader;

import app.purchase.PurchaseTriangulator;
import fetch.Fetcher;
import load.DataSource;
import load.Key;
import model.LoadData;

public final class SourceLoader {
  public interface Callback {
    void onFetchFailed(CacheKey key, Exception e, Fetcher fetcher, DataSource dataSource);

    void reschedule();

    void onFetchReady(Key sourceKey, Object data, Fetcher fetcher, DataSource dataSource, CacheKey key);
  }

  public static final class Helper {
    public final ImageDefaults cachePolicy = new ImageDefaults();
  }

  public final Callback callback;
  public final Helper helper = new Helper();
  public LoadData currentLoad;
  public CacheKey cacheKey;
  public Object pendingData;

  public SourceLoader(Callback callback) {
    this.callback = callback;
  }

  public void start(LoadData load) {
    currentLoad = load;
    cacheKey = new CacheKey(load.sourceKey);
    load.fetcher.loadData(new PurchaseTriangulator(this, load));
  }
}
