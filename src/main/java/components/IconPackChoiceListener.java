/*
 * A dialog listener for one pack's position and package name.
 */
package components;

import android.content.*;
import com.welrovan.theme.store.MineIconPackView;

// Item 0 applies the pack, item 1 opens the pack's own app.
public class IconPackChoiceListener implements DialogInterface.OnClickListener {
  final MineIconPackView view;
  final int position;
  final String packageName;
  public IconPackChoiceListener(MineIconPackView view, int position, String packageName) {
    this.view = view;
    this.position = position;
    this.packageName = packageName;
  }
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Any index other than 0 takes the launch branch, not only 1.
    if (which == 0) {
      view.applyIconPack(position);
    } else {
      Intent launch = view.context.getPackageManager().getLaunchIntentForPackage(packageName);
      // A package without a launchable activity gives null, and the tap then does nothing.
      if (launch != null) view.context.startActivity(launch);
    }
  }
}
