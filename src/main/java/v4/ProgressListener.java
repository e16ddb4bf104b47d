/*
 * Receives download progress as a percentage.
 */
package v4;

public interface ProgressListener {
  void onProgress(int percent);
}
