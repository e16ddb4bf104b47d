/*
 * Fills a grid with one square swatch per color, faded for the selected one; a tap reports that
 * swatch's color to the dialog.
 */
package com.liveeffectlib.ui;

import android.content.Context;
import android.view.View;
import android.widget.GridLayout;
import colorpicker.ColorPickerDialogFragment;

public class ColorPickerPalette extends GridLayout {
    final ColorPickerDialogFragment dialog;
    final int swatch;

    public ColorPickerPalette(Context c, int columns, int size, ColorPickerDialogFragment dialog) {
        super(c);
        setColumnCount(columns);
        this.dialog = dialog;
        // Size 0 gives 48 dp swatches and any other size 64 dp; at density 2 that is 96 or 128
        // pixels.
        swatch = (int) ((size == 0 ? 48 : 64) * c.getResources().getDisplayMetrics().density);
    }

    public void updateColors(int selectedColor, int[] colors) {
        // Clearing first lets each call replace the old swatches.
        removeAllViews();
        for (int color : colors) {
            View v = new View(getContext());
            v.setBackgroundColor(color);
            if (color == selectedColor) v.setAlpha(0.4f);
            v.setOnClickListener(x -> dialog.onColorSelected(color));
            addView(v, swatch, swatch);
        }
    }
}
