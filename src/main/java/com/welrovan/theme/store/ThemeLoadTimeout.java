package com.android.billingclient.api;
import android.app.*;
import com.welrovan.theme.store.ThemeEachCategoryActivity;
// Kind 20: end of the wait for a theme load; retries when nothing came.
public final class d0_2 implements Runnable {
  ThemeEachCategoryActivity activity;
  final int kind;
  public d0_2(ThemeEachCategoryActivity activity, int kind) {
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
