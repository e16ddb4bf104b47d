/*
 * AsyncTask that calls the state's source off the main thread and stores the result in
 * state.result; a thrown exception stores null.
 */
package p7;
import android.os.*;
public class LoadTask extends AsyncTask<Void, Void, Object> {
  LoadState state;
  public LoadTask(LoadState state) { this.state = state; }
  @Override protected Object doInBackground(Void... v) {
    try {
      return state.source.call();
    } catch (Exception e) {
      return null;
    }
  }
  @Override protected void onPostExecute(Object r) { state.result = r; }
}
