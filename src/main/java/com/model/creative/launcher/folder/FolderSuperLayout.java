package com.model.creative.launcher.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.model.creative.launcher.hide.HideViewClickListener;

public class FolderSuperLayout extends FrameLayout {
    public FolderSuperLayout(Context c, AttributeSet a) {
        super(c, a);
        setOnClickListener(new HideViewClickListener(this, 6));
    }
}
