/*
 * Holds one finished flag for a task queue.
 */
package queue;

public class QueueState {
  public boolean finished;
}
