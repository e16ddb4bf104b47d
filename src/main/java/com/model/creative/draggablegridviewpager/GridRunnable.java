package com.model.creative.draggablegridviewpager;

import android.content.Intent;
import android.view.View;
import com.welrovan.theme.store.ThemePreviewActivity;

/** Ends the theme preview once the theme is applied and goes back to the home screen. */
public class GridRunnable implements Runnable {
    final ThemePreviewActivity activity;

    public GridRunnable(ThemePreviewActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getBinding().applyProgress.setVisibility(View.GONE);
        activity.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(activity.getPackageName()));
        activity.finish();
    }
}
