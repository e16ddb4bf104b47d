// Stand-in for AndroidX ViewDataBinding: holds the layout's root view
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
  private final View root;
  protected ViewDataBinding(Object component, View root, int localFieldCount) { this.root = root; }
  public View getRoot() { return root; }
}
