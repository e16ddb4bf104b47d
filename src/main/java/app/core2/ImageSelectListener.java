/*
 * Keeps a list of triangles with neighbour lookup and removal by vertex, and also acts as a
 * completion callback that switches a tab of its owner activity. Each instance starts with an
 * empty list, which the two mutators change in place.
 */
package app.core2;

import com.welrovan.theme.store.*;
import com.weather.widget.Edge;
import java.util.ArrayList;
import callback.ExtraCallback;
import triangulation.Point;
import triangulation.Triangle;

// Kind 19 is the triangle set of a triangulation. Kinds 20 and 21 are tab callbacks of
// LiveWallpaperActivity and MineTabActivity; other kinds only carry their owner.
public final class ImageSelectListener implements ExtraCallback {
  public final int kind;
  public final Object owner;
  public final ArrayList<Triangle> triangles = new ArrayList<>();

  public ImageSelectListener(int kind) {
    this(null, kind);
  }

  public ImageSelectListener(Object owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  public void addTriangle(Triangle t) {
    triangles.add(t);
  }

  /**
   * Linear scan that returns the first other triangle with edge e, or null if none has it; t is
   * skipped by identity, so an equal but distinct copy of t can still be returned.
   */
  public Triangle findNeighbour(Triangle t, Edge e) {
    for (Triangle other : triangles) {
      if (other != t && other.hasEdge(e)) {
        return other;
      }
    }
    return null;
  }

  public void removeTrianglesWithVertex(Point p) {
    // Removes every triangle that uses p as a vertex, wherever it sits in the list.
    triangles.removeIf(t -> t.hasVertex(p));
  }

  @Override
  public void onComplete(RippleView view) {
    // Every kind other than 20 takes the MineTabActivity branch, so the owner must be that
    // activity.
    if (kind == 20) {
      ((LiveWallpaperActivity) owner).binding.viewPager.setCurrentItem(1);
    } else {
      MineTabActivity a = (MineTabActivity) owner;
      // indexOf gives -1 when wallpaperContainer is not in pages.
      a.selectTab(a.pages.indexOf(a.wallpaperContainer));
    }
  }
}
