/*
 * A source that reports its DataSource and delivers loaded data to a DataCallback.
 */
package fetch;

import load.DataSource;

public interface Fetcher {
  DataSource getDataSource();

  void loadData(DataCallback callback);
}
