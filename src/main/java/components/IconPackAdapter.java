/*
 * An adapter over an untyped list of IconPackInfo entries whose item ids are positions. Each app
 * icon is fetched once per package name and cached until release.
 */
package components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.*;
import android.widget.*;
import java.util.*;
import model.IconPackInfo;

// Shows each icon pack's app icon and label in list order; the current pack is marked.
public class IconPackAdapter extends BaseAdapter {
  final Context context;
  final ArrayList packs;
  final HashMap<String, Drawable> icons = new HashMap<>();
  public IconPackAdapter(Context context, ArrayList packs) {
    this.context = context;
    this.packs = packs;
  }
  public int getCount() {
    return packs.size();
  }
  public Object getItem(int position) {
    return packs.get(position);
  }
  public long getItemId(int position) {
    return position;
  }
  public View getView(int position, View view, ViewGroup parent) {
    // Recycled views are reused, which assumes every row view is a TextView.
    TextView t = view == null ? new TextView(context) : (TextView) view;
    IconPackInfo info = (IconPackInfo) packs.get(position);
    t.setText(info.isCurrent ? info.label + " \u2713" : info.label);
    t.setCompoundDrawablesWithIntrinsicBounds(null, icon(info.packageName), null, null);
    return t;
  }
  Drawable icon(String pkg) {
    // When the package is not found the lambda returns null, and computeIfAbsent records nothing
    // for null, so that lookup is retried on later rows.
    return icons.computeIfAbsent(pkg, p -> {
      try {
        return context.getPackageManager().getApplicationIcon(p);
      } catch (Exception e) {
        return null;
      }
    });
  }
  // Drops the cached icons.
  public void release() {
    // After clearing, the next getView calls load the icons again.
    icons.clear();
  }
}
