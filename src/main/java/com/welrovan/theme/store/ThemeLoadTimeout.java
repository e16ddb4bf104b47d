package com.welrovan.theme.store;
import android.app.*;
// Kind 20: end of the wait for a theme load; retries when nothing came.
public final class ThemeLoadTimeout implements Runnable {
  ThemeEachCategoryActivity activity;
  final int kind;
  public ThemeLoadTimeout(ThemeEachCategoryActivity activity, int kind) {
    this.activity = activity;
    this.kind = kind;
  }
  @Override public void run() {
    if (kind != 20) return;
    ProgressDialog d = activity.progressDialog;
    if (d != null) d.dismiss();
    activity.progressDialog = null;
    if (activity.categoryData == null) activity.load();
  }
}
