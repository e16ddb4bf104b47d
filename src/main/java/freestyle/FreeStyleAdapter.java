/*
 * Lists apps by label, building a new TextView for each row whose id is its position and whose tag
 * is the activity's ComponentKey. The row at switchPattern shows as selected, and onItemSelected
 * copies clickedId into switchPattern and redraws.
 */
package freestyle;
import android.content.*;
import android.content.pm.*;
import android.view.*;
import android.widget.*;
import app.actions2.ClickActionListener;
import com.midelor.compat.ComponentKey;
import java.util.*;
public class FreeStyleAdapter extends BaseAdapter implements FreeStylePattern {
  public final Context context;
  public final List<ResolveInfo> apps;
  /**
   * switchPattern starts at 0, so the first row shows as selected before any choice is made, while
   * clickedId starts at -1.
   */
  public int clickedId = -1, mode, switchPattern;
  public FreeStyleAdapter(Context context, List<ResolveInfo> apps) {
    this.context = context;
    this.apps = apps;
  }
  public void onItemSelected() {
    // If clickedId is still -1 when this runs, no row shows as selected.
    switchPattern = clickedId;
    notifyDataSetChanged();
  }
  @Override public int getSwitchPattern() { return switchPattern; }
  @Override public int getItemCount() { return apps.size(); }
  @Override public int getCount() { return apps.size(); }
  @Override public Object getItem(int i) { return apps.get(i); }
  @Override public long getItemId(int i) { return i; }
  @Override public View getView(int i, View v, ViewGroup parent) {
    TextView t = new TextView(context);
    ResolveInfo r = apps.get(i);
    t.setId(i);
    t.setText(r.loadLabel(context.getPackageManager()));
    t.setSelected(i == switchPattern);
    t.setTag(new ComponentKey(new ComponentName(r.activityInfo.packageName, r.activityInfo.name)));
    t.setOnClickListener(new ClickActionListener(this, 10));
    return t;
  }
}
