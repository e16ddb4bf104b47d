/*
 * Builds its vertical layout in code, with a button that opens the system home-app settings, a
 * Later button, a preview image and a TeachingView, then adds ThemeSelectFragment into that same
 * layout through its id.
 */
package com.model.creative.launcher.guide;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.*;
import androidx.fragment.app.FragmentActivity;
import app.clicks.ActionClickListener;
import com.model.creative.launcher.graphics.PreviewSurfaceRenderer;
// First run: pick a theme, then make this the home app or leave it for later.
public class SetDefaultLauncherActivity extends FragmentActivity {
  protected void onCreate(Bundle saved) {
    super.onCreate(saved);
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    // Id 1 is the container that the fragment transaction at the end of onCreate adds
    // ThemeSelectFragment to.
    root.setId(1);
    Button set = new Button(this), later = new Button(this);
    set.setText("Set as default launcher");
    // The user picks the home app on the system screen; nothing here checks the result.
    set.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_HOME_SETTINGS)));
    later.setText("Later");
    later.setOnClickListener(new ActionClickListener(this, 6));
    root.addView(set);
    root.addView(later);
    ImageView preview = new ImageView(this);
    // The instance isn't kept here; the renderer holds its own reference to the view.
    new PreviewSurfaceRenderer(preview);
    // 360 by 640 pixels, a 9:16 frame.
    root.addView(preview, 360, 640);
    root.addView(new com.model.creative.blurfilter.TeachingView(this, null));
    setContentView(root);
    getSupportFragmentManager().beginTransaction().add(1, new ThemeSelectFragment()).commit();
  }
}
