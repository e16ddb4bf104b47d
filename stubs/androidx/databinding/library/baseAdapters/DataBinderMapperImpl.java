// Stand-in for AndroidX data-binding adapters mapper: no layouts, BR 0 "_all"
package androidx.databinding.library.baseAdapters;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) { return null; }
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) { return null; }
  public int getLayoutId(String tag) { return 0; }
  public String convertBrIdToString(int id) { return id == 0 ? "_all" : null; }
}
