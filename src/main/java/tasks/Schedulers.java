/*
 * Shared cached thread pool that reuses idle threads and grows on demand.
 */
package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Schedulers {
    public static final ExecutorService io = Executors.newCachedThreadPool();
}
