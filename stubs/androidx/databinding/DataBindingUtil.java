// Stand-in for AndroidX DataBindingUtil: inflates a layout, the app's mappers bind it
package androidx.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
  private static List<DataBinderMapper> mappers;
  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach) {
    View v = inflater.inflate(layoutId, parent, attach);
    return bind(attach ? parent.getChildAt(parent.getChildCount() - 1) : v, layoutId);
  }
  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    return bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0), layoutId);
  }
  // Hand-written layouts carry no binding tag: the root gets the one the mappers check.
  @SuppressWarnings("unchecked")
  private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
    if (root.getTag() == null) root.setTag("layout/" + root.getResources().getResourceEntryName(layoutId) + "_0");
    for (DataBinderMapper m : mappers(root.getContext())) {
      ViewDataBinding b = m.getDataBinder(null, root, layoutId);
      if (b != null) return (T) b;
    }
    throw new IllegalArgumentException("No binding for layout " + root.getResources().getResourceEntryName(layoutId));
  }
  private static synchronized List<DataBinderMapper> mappers(Context c) {
    if (mappers == null) {
      mappers = new ArrayList<>();
      try {
        // This stub finds the mapper by reflection from the context's package name, unlike
        // AndroidX, which constructs its generated DataBinderMapperImpl directly.
        add((DataBinderMapper) Class.forName(c.getPackageName() + ".DataBinderMapperImpl").getDeclaredConstructor().newInstance());
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
    return mappers;
  }
  private static void add(DataBinderMapper m) {
    for (DataBinderMapper x : mappers) if (x.getClass() == m.getClass()) return;
    mappers.add(m);
    for (Object d : m.collectDependencies()) add((DataBinderMapper) d);
  }
}
