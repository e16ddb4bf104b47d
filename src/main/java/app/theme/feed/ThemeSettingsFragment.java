/*
 * Settings page with a back button, four background radio choices, a shape-colour button and a
 * preview strip. The radio group reports to a ThemeSettingsCheckListener. updatePreview redraws
 * the strip from state.bgColor and the stored stroke colour; preview is created in onCreateView,
 * so updatePreview needs that to have run first.
 */
package app.theme.feed;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.Fragment;
import app.clicks.ActionClickListener;
import com.model.creative.launcher.R;
import com.model.creative.launcher.hide.HideViewClickListener;
import prefs.PrefsManager;
public class ThemeSettingsFragment extends Fragment {
  public State state = new State();
  View preview;
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
    Context c = requireContext();
    LinearLayout root = new LinearLayout(c);
    root.setOrientation(LinearLayout.VERTICAL);
    Button back = new Button(c);
    back.setText("Back");
    back.setOnClickListener(new ActionClickListener(this, 1));
    RadioGroup group = new RadioGroup(c);
    // The ids let the check listener tell the choices apart; ids and names pair up by index, and 4
    // is the length of both arrays.
    int[] ids = {R.id.bg_transparent, R.id.bg_translucent, R.id.bg_white, R.id.bg_custom};
    String[] names = {"Transparent", "Translucent", "White", "Custom"};
    for (int i = 0; i < 4; i++) {
      RadioButton b = new RadioButton(c);
      b.setId(ids[i]);
      b.setText(names[i]);
      group.addView(b);
    }
    group.setOnCheckedChangeListener(new ThemeSettingsCheckListener(this));
    Button shape = new Button(c);
    shape.setText("Shape color");
    shape.setOnClickListener(new HideViewClickListener(this, 2));
    preview = new View(c);
    root.addView(back);
    root.addView(group);
    root.addView(shape);
    // -1 is MATCH_PARENT width; 200 is a height in pixels, not dp.
    root.addView(preview, -1, 200);
    updatePreview();
    return root;
  }
  // The background, and the stored shape stroke colour as its border.
  public void updatePreview() {
    // bgColor starts at 0, fully transparent, until something else sets it.
    preview.setBackgroundColor(state.bgColor);
    GradientDrawable border = new GradientDrawable();
    Context c = preview.getContext();
    // The stroke is 8 pixels wide; with no stored colour the default is 0, a transparent border.
    border.setStroke(8, c.getSharedPreferences(PrefsManager.getPrefsName(c), Context.MODE_PRIVATE).getInt("shape_stroke_color", 0));
    // The foreground border is drawn over the background colour.
    preview.setForeground(border);
  }
  public static class State {
    public int bgColor;
    public boolean customBgColor;
  }
}
