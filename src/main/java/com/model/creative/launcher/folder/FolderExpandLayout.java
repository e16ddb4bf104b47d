package com.model.creative.launcher.folder;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.cool.launcher.folder.FolderExpandBgBean;
import com.lib.request.Request;

/** Expanded folder view; style 0 is square and takes preview2, other styles are wide and take preview1. */
public class FolderExpandLayout extends FrameLayout {
    public final int expandStyle;
    final ImageView bg;

    public FolderExpandLayout(Context c, int expandStyle) {
        super(c);
        this.expandStyle = expandStyle;
        bg = new ImageView(c);
        bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(bg, -1, -1);
    }

    public void setFolderBg(FolderExpandBgBean bean) {
        Request.loadImage(getContext(), bg, expandStyle == 0 ? bean.preview2 : bean.preview1, bean.previewUrl, 0);
    }
}
