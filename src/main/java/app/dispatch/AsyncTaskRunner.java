/*
 * Runs tasks on one shared cached pool of daemon threads named async-task; idle threads are
 * reused, and daemon threads do not keep the JVM alive.
 */
package app.dispatch;
import java.util.concurrent.*;
public class AsyncTaskRunner {
  static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
    Thread t = new Thread(r, "async-task");
    t.setDaemon(true);
    return t;
  });
  public static void execute(Runnable task) { POOL.execute(task); }
}
