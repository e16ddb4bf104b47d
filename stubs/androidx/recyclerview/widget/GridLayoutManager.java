// Stand-in for AndroidX GridLayoutManager: span count and orientation
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
  public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
    this.spanCount = spanCount;
    this.orientation = orientation;
  }
}
