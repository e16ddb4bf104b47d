/*
 * A FreeStyleAdapter that also records each app's package name in customLayout, in list order,
 * once per entry.
 */
package freestyle;
import android.content.*;
import android.content.pm.*;
import java.util.*;
public class CustomFreeStyleAdapter extends FreeStyleAdapter {
  public final ArrayList<String> customLayout = new ArrayList<>();
  public CustomFreeStyleAdapter(Context context, List<ResolveInfo> apps) {
    super(context, apps);
    for (ResolveInfo r : apps) customLayout.add(r.activityInfo.packageName);
  }
}
