/*
 * add passes each task to a TaskRunner of kind 4. finish installs a finished QueueState, runs
 * every held task in order and empties the list.
 */
package queue;
import app.dispatch.TaskRunner;
import java.util.*;
public class TaskQueue {
  public QueueState state;
  public final ArrayList<QueuedTask> pending = new ArrayList<>();
  public void add(QueuedTask task) { new TaskRunner(4, task, this).run(); }
  public void finish() {
    state = new QueueState();
    state.finished = true;
    for (QueuedTask t : pending) t.run();
    pending.clear();
  }
}
