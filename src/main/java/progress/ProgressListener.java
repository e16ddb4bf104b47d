/*
 * Callback receiving progress as an integer percent.
 */
package progress;

public interface ProgressListener {
  void onProgress(int percent);
}
