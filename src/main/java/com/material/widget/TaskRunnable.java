/*
 * For kind 1, restores full opacity on the runner's second value, which must be a View; other
 * kinds do nothing.
 */
package com.material.widget;
import android.view.*;
import app.dispatch.TaskRunner;
public final class TaskRunnable implements Runnable {
  TaskRunner runner;
  final int kind;
  public TaskRunnable(TaskRunner runner, int kind) {
    this.runner = runner;
    this.kind = kind;
  }
  @Override public void run() { if (kind == 1) ((View) runner.second).setAlpha(1); }
}
