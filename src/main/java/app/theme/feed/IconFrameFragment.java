/*
 * Builds a vertical column of text rows, one per asset name; each row's clicks go to a
 * ClickDispatcher of kind 1 that holds an Item with that name.
 */
package app.theme.feed;
import android.content.Context;
import android.os.Bundle;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.Fragment;
import java.io.IOException;
// icon-frame picker: one row per frame in assets/icon_frame
public class IconFrameFragment extends Fragment {
  public OnItemClickListener listener;
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
    Context c = requireContext();
    LinearLayout root = new LinearLayout(c);
    root.setOrientation(LinearLayout.VERTICAL);
    try {
      // list returns entry names, subfolders included; an empty folder gives an empty column.
      for (String name : c.getAssets().list("icon_frame")) {
        TextView v = new TextView(c);
        v.setText(name);
        v.setOnClickListener(new ClickDispatcher(1, this, new Item(name)));
        root.addView(v);
      }
    } catch (IOException ignored) {}
    return root;
  }
  public interface OnItemClickListener { void onItemClick(Item item); }
  public static class Item {
    public final String name;
    public Item(String name) { this.name = name; }
  }
}
