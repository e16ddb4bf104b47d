/*
 * Lists this app as Default, followed by every package with an activity answering the action named
 * after this package plus .THEME. A tap stores that package in selected and posts a TaskRunnable;
 * applyTheme saves selected through ThemeUtils and broadcasts it, so selected stays null until a
 * tap happens.
 */
package com.model.creative.launcher.guide;
import android.content.*;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.Fragment;
import androidx.window.area.TaskRunnable;
import com.welrovan.theme.ThemeUtils;
// The built-in theme and every installed theme package; a tap applies one.
public class ThemeSelectFragment extends Fragment {
  String selected;
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
    Context c = requireContext();
    LinearLayout root = new LinearLayout(c);
    root.setOrientation(LinearLayout.VERTICAL);
    addChoice(root, c.getPackageName(), "Default");
    // queryIntentActivities returns one entry per matching activity, so a package with two theme
    // activities is listed twice.
    for (ResolveInfo r : c.getPackageManager().queryIntentActivities(new Intent(c.getPackageName() + ".THEME"), 0))
      addChoice(root, r.activityInfo.packageName, r.loadLabel(c.getPackageManager()));
    return root;
  }
  void addChoice(LinearLayout root, String pkg, CharSequence label) {
    TextView t = new TextView(root.getContext());
    t.setText(label);
    t.setOnClickListener(v -> {
      // Set before the post, so the queued work sees this choice; a later tap overwrites it.
      selected = pkg;
      v.post(new TaskRunnable(11, this, getContext()));
    });
    root.addView(t);
  }
  public static void applyTheme(ThemeSelectFragment f, Context context) {
    String pkg = context.getPackageName();
    ThemeUtils.saveThemePackage(context, f.selected);
    // setPackage limits delivery to receivers inside this app.
    context.sendBroadcast(new Intent(pkg + ".ACTION_APPLY_THEME").putExtra("EXTRA_THEME_PKG", f.selected).setPackage(pkg));
  }
}
