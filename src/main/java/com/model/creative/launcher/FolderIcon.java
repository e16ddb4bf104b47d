/*
 * A frame for one folder that keeps its FolderInfo and, when one is given, shows the expand layout
 * as its child.
 */
package com.model.creative.launcher;

import android.content.Context;
import android.widget.FrameLayout;
import com.model.creative.launcher.folder.FolderExpandLayout;

public class FolderIcon extends FrameLayout {
    public FolderInfo mInfo;
    final FolderExpandLayout expandLayout;

    public FolderIcon(Context c, FolderInfo info, FolderExpandLayout expandLayout) {
        super(c);
        mInfo = info;
        this.expandLayout = expandLayout;
        // Null is allowed; getExpandLayout then returns null.
        if (expandLayout != null) addView(expandLayout);
    }

    public FolderExpandLayout getExpandLayout() {
        return expandLayout;
    }
}
