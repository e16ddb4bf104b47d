/*
 * Anything that can be offered back to its pool.
 */
package pool;

public interface Poolable {
  void offer();
}
