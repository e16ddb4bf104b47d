/*
 * Persists the pack at index first, then updates the view's current package, the per-pack flags
 * and the adapter, and only then broadcasts and dismisses the dialog.
 */
package components;

import android.content.Intent;
import com.welrovan.theme.ThemeUtils;
import com.welrovan.theme.store.MineIconPackView;
import model.IconPackInfo;

// Stores the chosen pack as the applied theme, marks it current, announces it and closes the progress dialog.
public class ApplyIconPackRunnable implements Runnable {
  final MineIconPackView view;
  final int index;
  public ApplyIconPackRunnable(MineIconPackView view, int index) {
    this.view = view;
    this.index = index;
  }
  @Override
  public void run() {
    String pkg = ((IconPackInfo) view.packs.get(index)).packageName;
    ThemeUtils.saveThemePackage(view.context, pkg);
    view.setCurrentPackage(pkg);
    // Flags the object at index as current, compared by reference, and clears the flag on every
    // other entry.
    for (Object o : view.packs) ((IconPackInfo) o).isCurrent = o == view.packs.get(index);
    if (view.packAdapter != null) view.packAdapter.notifyDataSetChanged();
    String app = view.context.getPackageName();
    // The action is prefixed with this app's package, e.g. p.ACTION_APPLY_THEME for package p, and
    // setPackage limits delivery to that package.
    view.context.sendBroadcast(new Intent(app + ".ACTION_APPLY_THEME").setPackage(app).putExtra("EXTRA_THEME_PKG", pkg));
    view.progressDialog.dismiss();
  }
}
