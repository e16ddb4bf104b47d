package loader;

import load.DataSource;

public final class ImageDefaults {
  // Only data fetched from a remote source is worth caching on disk.
  public boolean isCacheable(DataSource dataSource) {
    return dataSource == DataSource.REMOTE;
  }
}
