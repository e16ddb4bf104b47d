package tasks;

import android.app.Activity;
import java.util.concurrent.Executor;

public class TaskScheduler {
    /** Runs the task on the executor unless the activity is gone by then. */
    public static void launch(Activity owner, Executor on, Runnable task, int mode) {
        on.execute(() -> {
            if (!owner.isDestroyed()) task.run();
        });
    }
}
