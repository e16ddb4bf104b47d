/*
 * Receives a fetch's outcome: either the loaded data or the exception that ended the fetch.
 */
package fetch;

public interface DataCallback {
  void handleResult(Object data);

  void onError(Exception e);
}
