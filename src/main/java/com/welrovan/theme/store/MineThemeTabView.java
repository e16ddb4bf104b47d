/*
 * Grid page listing the built-in default theme and one entry per subfolder of the theme folder,
 * with a check mark on the applied one. Taps store the package and broadcast an apply, and long
 * presses broadcast an uninstall. The receiver for both actions is registered by TabView while the
 * activity is started. currentTheme survives reloads, so the mark is reapplied each time the list
 * is rebuilt.
 */
package com.welrovan.theme.store;

import android.content.*;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;
import com.welrovan.theme.ThemeUtils;
import java.io.File;
import java.util.ArrayList;
import themedata.ThemeInfo;
import ui.UiUtils;
import widget.dispatch.DispatchReceiver;

// The default theme and the themes unpacked in the theme folder; tap applies, long press removes.
public class MineThemeTabView extends TabView {
  public final Context context;
  public String currentTheme;
  public final ArrayList<ThemeInfo> themes = new ArrayList<>();
  public BaseAdapter adapter;
  public MineThemeTabView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    receiver = new DispatchReceiver(this, 5);
    filter.addAction("uninstall_theme");
    filter.addAction(context.getPackageName() + ".ACTION_APPLY_THEME");
  }
  @Override
  public void initView(Bundle savedInstanceState) {
    GridView grid = new GridView(context);
    grid.setNumColumns(3);
    grid.setAdapter(adapter = new ArrayAdapter<ThemeInfo>(context, android.R.layout.simple_list_item_1, themes) {
      @Override
      public View getView(int position, View view, ViewGroup parent) {
        TextView t = (TextView) super.getView(position, view, parent);
        ThemeInfo info = getItem(position);
        t.setText(info.applied ? info.themeName + " \u2713" : info.themeName);
        return t;
      }
    });
    String pkg = context.getPackageName();
    grid.setOnItemClickListener((p, v, i, id) -> {
      // The stored package is what ThemeUtils.getThemePackage returns from then on.
      ThemeUtils.saveThemePackage(context, themes.get(i).packageName);
      context.sendBroadcast(new Intent(pkg + ".ACTION_APPLY_THEME").setPackage(pkg).putExtra("EXTRA_THEME_PKG", themes.get(i).packageName));
    });
    grid.setOnItemLongClickListener((p, v, i, id) -> {
      // Returning true consumes the long press, so no tap follows.
      context.sendBroadcast(new Intent("uninstall_theme").setPackage(pkg).putExtra("uninstall_position", i).putExtra("uninstall_pkg", themes.get(i).packageName));
      return true;
    });
    addView(grid);
    reloadThemes();
  }
  @Override
  public void releaseData() {
    themes.clear();
    adapter.notifyDataSetChanged();
  }
  // No stored package means the built-in default theme.
  @Override
  public void setCurrentPackage(String pkg) {
    setCurrentTheme(pkg == null ? "native" : pkg);
  }
  @Override
  public void refreshData() {
    reloadThemes();
  }
  public void reloadThemes() {
    themes.clear();
    themes.add(info("native", context.getString(R.string.default_theme), null));
    // listFiles returns null when the folder is missing or unreadable, leaving only the default.
    File[] dirs = new File(UiUtils.themeDir).listFiles(File::isDirectory);
    // A folder "Ocean" becomes package "com.model.creative.Ocean" with name "Ocean".
    if (dirs != null) for (File d : dirs) themes.add(info("com.model.creative." + d.getName(), d.getName(), UiUtils.themeDir));
    setCurrentTheme(currentTheme);
  }
  // This app's own package, as the first-run guide stores it, is the default theme.
  public void setCurrentTheme(String theme) {
    if (context.getPackageName().equals(theme)) theme = "native";
    currentTheme = theme;
    // Matching by name or package means either form of currentTheme marks the entry; null marks
    // none.
    for (ThemeInfo t : themes) t.applied = TextUtils.equals(t.themeName, theme) || TextUtils.equals(t.packageName, theme);
    // adapter is null until initView, and NewThemeTabActivity calls setCurrentPackage first.
    if (adapter != null) adapter.notifyDataSetChanged();
  }
  // which 1 falls back to the built-in default theme.
  public void resetTheme(int which) {
    // Other values change nothing.
    if (which == 1) {
      ThemeUtils.saveThemePackage(context, null);
      setCurrentPackage(null);
    }
  }
  static ThemeInfo info(String pkg, String name, String path) {
    ThemeInfo t = new ThemeInfo();
    t.packageName = pkg;
    t.themeName = name;
    t.path = path;
    return t;
  }
}
