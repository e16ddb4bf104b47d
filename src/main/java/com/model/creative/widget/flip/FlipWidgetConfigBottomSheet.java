/*
 * Three radio buttons with ids 1 to 3 stand for stored style indexes 0 to 2, kept under
 * style_<widgetId> in the flip_widget preferences. The constructor checks the saved style and
 * hands the done button to FlipSheetController. The static helpers read the checked index, save a
 * style and dismiss the sheet.
 */
package com.model.creative.widget.flip;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/** Chooses the style of one flip widget; the config is the chosen style index. */
public class FlipWidgetConfigBottomSheet extends Dialog {
    final int widgetId;
    final RadioGroup styles;

    static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences("flip_widget", Context.MODE_PRIVATE);
    }

    public FlipWidgetConfigBottomSheet(Context c, int widgetId) {
        super(c);
        this.widgetId = widgetId;
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        styles = new RadioGroup(c);
        for (int i = 1; i <= 3; i++) {
            RadioButton r = new RadioButton(c);
            // Id i means style index i - 1; both the initial check and currentConfig rely on this
            // mapping.
            r.setId(i);
            r.setText("Style " + i);
            styles.addView(r);
        }
        // With nothing saved, the default 0 checks id 1 (Style 1); a saved 2 checks Style 3.
        styles.check(prefs(c).getInt("style_" + widgetId, 0) + 1);
        Button done = new Button(c);
        done.setText(android.R.string.ok);
        root.addView(styles);
        root.addView(done);
        setContentView(root);
        new FlipSheetController(this, done);
    }

    public static int currentConfig(FlipWidgetConfigBottomSheet sheet) {
        // If nothing is checked, getCheckedRadioButtonId returns -1, so this returns -2.
        return sheet.styles.getCheckedRadioButtonId() - 1;
    }

    public static void applyConfig(FlipWidgetConfigBottomSheet sheet, int style) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        prefs(sheet.getContext()).edit().putInt("style_" + sheet.widgetId, style).apply();
    }

    public static void closeSheet(FlipWidgetConfigBottomSheet sheet) {
        sheet.dismiss();
    }
}
