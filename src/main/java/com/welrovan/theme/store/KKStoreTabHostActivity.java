/*
 * Stacks a search button and four store fragments in one vertical layout, handing the theme
 * fragment the applied package from ThemeUtils.
 */
package com.welrovan.theme.store;
import android.content.*;
import android.os.Bundle;
import android.widget.*;
import androidx.fragment.app.FragmentActivity;
import app.theme.feed.*;
// The store: a search button, the live wallpapers, the saved wallpapers, the applied theme's like and the theme settings.
public class KKStoreTabHostActivity extends FragmentActivity {
  public static void launch(String tab, Context context, boolean newTask, int index) {
    Intent i = new Intent(context, KKStoreTabHostActivity.class);
    // Needed when the context is not an activity.
    if (newTask) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(i);
  }
  protected void onCreate(Bundle saved) {
    super.onCreate(saved);
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    // The fragments are added to container id 1, so the id must be set before the transaction.
    root.setId(1);
    Button search = new Button(this);
    search.setText("Search");
    search.setOnClickListener(v -> startActivity(new Intent(this, ThemeSearchMainActivity.class)));
    root.addView(search);
    setContentView(root);
    model.ThemeInfo t = new model.ThemeInfo();
    // null when no theme has been applied.
    t.themeKey = com.welrovan.theme.ThemeUtils.getThemePackage(this);
    // All four go, in this order, into the same layout.
    getSupportFragmentManager().beginTransaction().add(1, new LiveWallpaperFragment()).add(1, new WallpaperListFragment())
        .add(1, new ThemeItemFragment(t)).add(1, new ThemeSettingsFragment()).commit();
  }
}
