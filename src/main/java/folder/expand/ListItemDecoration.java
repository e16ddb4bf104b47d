package folder.expand;
import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.util.*;
// items holds each position's section label; a new section starts after a gap
public class ListItemDecoration extends RecyclerView.ItemDecoration {
  final ArrayList<String> items;
  public ListItemDecoration(ArrayList<String> items) { this.items = items; }
  public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
    int p = parent.getChildAdapterPosition(view);
    out.set(0, p > 0 && p < items.size() && !Objects.equals(items.get(p), items.get(p - 1)) ? 24 : 0, 0, 0);
  }
}
