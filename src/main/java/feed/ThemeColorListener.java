/*
 * Writes two preferences through PrefsManager, commits them, then asks the owning fragment to
 * redraw its preview.
 */
package feed;

import android.content.Context;
import app.theme.feed.ThemeSettingsFragment;
import colorpicker.ColorPickerDialogFragment;
import prefs.PrefsManager;

/** Stores the chosen shapes colour as the fixed stroke colour and refreshes the preview. */
public class ThemeColorListener implements ColorPickerDialogFragment.OnColorSelectedListener {
    final ThemeSettingsFragment fragment;

    public ThemeColorListener(ThemeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(int color) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the colour arrives.
        Context c = fragment.requireActivity();
        PrefsManager p = PrefsManager.getInstance(c);
        p.putInt(color, PrefsManager.getPrefsName(c), "shape_stroke_color");
        // Auto-fit is switched off together with the colour, so both values land in the same
        // commit.
        p.putBoolean(PrefsManager.getPrefsName(c), "shape_stroke_color_auto_fit", false);
        p.commit();
        fragment.updatePreview();
    }
}
