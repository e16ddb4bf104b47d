/*
 * Single-choice list of sort titles that checks the row whose sort type is the current one.
 */
package sort;
import android.content.*;
import android.view.*;
import android.widget.*;
public class SortTypeAdapter extends ArrayAdapter<String> {
  final int[] sortTypes;
  final int current;
  public SortTypeAdapter(Context c, int[] sortTypes, int current, String[] titles) {
    super(c, android.R.layout.simple_list_item_single_choice, titles);
    this.sortTypes = sortTypes;
    this.current = current;
  }
  @Override public View getView(int i, View v, ViewGroup parent) {
    CheckedTextView t = (CheckedTextView) super.getView(i, v, parent);
    // Position i indexes both titles and sortTypes, so sortTypes needs an entry for every title or
    // this lookup goes out of range.
    t.setChecked(sortTypes[i] == current);
    return t;
  }
}
