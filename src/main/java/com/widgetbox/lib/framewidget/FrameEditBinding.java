/*
 * Holds the view shown while saving and its text; FrameEditActivity passes one TextView as both.
 */
package com.widgetbox.lib.framewidget;

import android.view.View;
import android.widget.TextView;

public class FrameEditBinding {
    public final View savingLayout;
    public final TextView savingText;

    public FrameEditBinding(View savingLayout, TextView savingText) {
        this.savingLayout = savingLayout;
        this.savingText = savingText;
    }
}
