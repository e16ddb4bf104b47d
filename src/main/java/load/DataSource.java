/*
 * Names three origins of loaded data: local, remote and memory cache.
 */
package load;

public enum DataSource {
  LOCAL, REMOTE, MEMORY_CACHE
}
