/*
 * Ties a flip-widget config sheet to its done button, whose clicks go to FlipViewClickListener
 * with code 0.
 */
package com.model.creative.widget.flip;

import android.view.View;

public class FlipSheetController {
    public final FlipWidgetConfigBottomSheet sheet;

    public FlipSheetController(FlipWidgetConfigBottomSheet sheet, View done) {
        this.sheet = sheet;
        done.setOnClickListener(new FlipViewClickListener(this, 0));
    }
}
