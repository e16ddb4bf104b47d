package capture;

import java.util.concurrent.atomic.AtomicReference;

public class BitmapFuture {
    public final Lock lock = new Lock();
    public boolean done, waiting;

    /** Marks the value delivered under the lock and wakes a waiting consumer. */
    public void complete() {
        while (!lock.owner.compareAndSet(null, lock)) ;
        done = true;
        if (waiting) synchronized (this) {
            notifyAll();
        }
        lock.unlock();
    }

    public static class Lock {
        public final AtomicReference<Object> owner = new AtomicReference<>();

        public void unlock() {
            owner.set(null);
        }
    }
}
