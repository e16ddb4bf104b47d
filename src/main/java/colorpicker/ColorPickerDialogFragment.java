/*
 * Shows a dialog with a palette of colors and passes the picked color to an optional listener. The
 * palette gets this fragment, and its pick comes back through onColorSelected, which records the
 * color, notifies the listener and dismisses.
 */
package colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import com.liveeffectlib.ui.ColorPickerPalette;

public class ColorPickerDialogFragment extends DialogFragment {
    public static int[] defaultColors = {0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3, 0xFF009688,
            0xFF4CAF50, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548, 0xFF9E9E9E, 0xFF000000};
    public int[] colors;
    public int selectedColor = -1;
    public ColorPickerPalette palette;
    public OnColorSelectedListener listener;

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    @Override
    public Dialog onCreateDialog(Bundle state) {
        Bundle a = getArguments();
        // The arguments bundle must be set, holding "columns", "size" and "title_id"; colors must
        // be assigned before the dialog is created.
        palette = new ColorPickerPalette(getActivity(), a.getInt("columns"), a.getInt("size"), this);
        palette.updateColors(selectedColor, colors);
        return new AlertDialog.Builder(getActivity(), getTheme()).setTitle(a.getInt("title_id")).setView(palette).create();
    }

    /**
     * A missing listener is allowed: the choice is still kept in selectedColor and the dialog
     * still closes.
     */
    public void onColorSelected(int color) {
        selectedColor = color;
        if (listener != null) listener.onColorSelected(color);
        dismiss();
    }
}
