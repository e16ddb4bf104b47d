/*
 * Receives a finished download and updates the widget sheet on the progress view's thread: a file
 * passes progress, adapter, fragment and name to a ViewRunnable, while null hides the progress
 * view and refreshes the whole adapter.
 */
package com.model.creative.launcher.widget;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.lib.request.Request;
import folder.expand.ViewRunnable;
import java.io.File;
public class ComposeWidgetDownloadCallback implements Request.DownloadCallback {
  final View progress;
  final RecyclerView.Adapter<?> adapter;
  final ComposeWidgetBottomDialogFragment fragment;
  final String name;
  public ComposeWidgetDownloadCallback(View progress, RecyclerView.Adapter<?> adapter, ComposeWidgetBottomDialogFragment fragment, String name) {
    this.progress = progress;
    this.adapter = adapter;
    this.fragment = fragment;
    this.name = name;
  }
  // runs on the download thread; the views change on theirs
  public void onDone(File file) {
    // View.post queues the work on the view's thread; if the view is not yet attached, it runs
    // once the view attaches.
    progress.post(file != null ? new ViewRunnable(progress, adapter, fragment, name) : () -> {
      progress.setVisibility(View.GONE);
      adapter.notifyDataSetChanged();
    });
  }
}
