/*
 * Immutable pairing of a source Key with the Fetcher that SourceLoader.start calls.
 */
package model;

import fetch.Fetcher;
import load.Key;

public final class LoadData {
  public final Key sourceKey;
  public final Fetcher fetcher;

  public LoadData(Key sourceKey, Fetcher fetcher) {
    this.sourceKey = sourceKey;
    this.fetcher = fetcher;
  }
}
