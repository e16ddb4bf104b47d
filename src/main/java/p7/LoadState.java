/*
 * requestLoad posts an ActionRunnable of kind 7 to the main looper once. Later calls do nothing
 * while loadPending is still true.
 */
package p7;
import android.os.*;
import app.actions.ActionRunnable;
import java.util.concurrent.*;
public class LoadState {
  public boolean loadPending;
  public volatile Object result;
  Callable<?> source;
  public LoadState(Callable<?> source) { this.source = source; }
  public void requestLoad() {
    if (loadPending) return;
    loadPending = true;
    new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, 7));
  }
}
