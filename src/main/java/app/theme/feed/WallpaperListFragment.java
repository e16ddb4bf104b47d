/*
 * Lists saved wallpapers as text rows in a vertical column, one per ThemeInfo, each showing its
 * name; a row's clicks go to a ClickDispatcher of kind 0 that holds that theme.
 */
package app.theme.feed;
import android.content.Context;
import android.os.Bundle;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.Fragment;
import bean.ThemeInfo;
import storage.ThemeStorage;
public class WallpaperListFragment extends Fragment {
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
    Context c = requireContext();
    LinearLayout root = new LinearLayout(c);
    root.setOrientation(LinearLayout.VERTICAL);
    // The list is read each time the view is created, so newly saved wallpapers appear once the
    // view is rebuilt.
    for (ThemeInfo t : ThemeStorage.getSavedWallpapers()) {
      TextView v = new TextView(c);
      v.setText(t.name);
      v.setOnClickListener(new ClickDispatcher(0, this, t));
      root.addView(v);
    }
    return root;
  }
}
