/*
 * When a sort option is tapped, its sort type is saved to the store preferences. Then the theme
 * tab's local and online views reload, and the dialog closes.
 */
package sort;
import android.content.Context;
import android.view.*;
import android.widget.*;
import androidx.appcompat.app.AlertDialog;
import com.welrovan.theme.store.ThemeTabActivity;
public class SortTypeClickListener implements AdapterView.OnItemClickListener {
  ThemeTabActivity activity;
  final int[] sortTypes;
  AlertDialog dialog;
  public SortTypeClickListener(ThemeTabActivity activity, int[] sortTypes, AlertDialog dialog) {
    this.activity = activity;
    this.sortTypes = sortTypes;
    this.dialog = dialog;
  }
  @Override public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    // The position maps to sortTypes by the same index the list rows use. apply() updates the
    // in-memory preferences at once, so the reloads below already read the new value.
    activity.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).edit().putInt("theme_latest_sort", sortTypes[position]).apply();
    activity.localView.reload();
    activity.onlineView.reload();
    dialog.dismiss();
  }
}
