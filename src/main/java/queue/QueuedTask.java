/*
 * Runnable subtype for work that a TaskQueue holds.
 */
package queue;

public interface QueuedTask extends Runnable {
}
