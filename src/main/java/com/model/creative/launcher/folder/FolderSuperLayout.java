/*
 * A frame showing the super folder grid saved in the super_folder preferences, built with the
 * config screen's Preview and defaulting to 3x3.
 */
package com.model.creative.launcher.folder;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.model.creative.launcher.hide.HideViewClickListener;

public class FolderSuperLayout extends FrameLayout {
    public FolderSuperLayout(Context c, AttributeSet a) {
        super(c, a);
        setOnClickListener(new HideViewClickListener(this, 6));
        // the grid that FolderSuperConfigActivity stored
        SharedPreferences p = c.getSharedPreferences("super_folder", Context.MODE_PRIVATE);
        FolderSuperConfigActivity.Preview grid = new FolderSuperConfigActivity.Preview(c);
        // Read only at construction, so a later Apply doesn't change this view until it is created
        // again.
        grid.updateGridLayout(p.getInt("span_x", 3), p.getInt("span_y", 3));
        addView(grid);
    }
}
