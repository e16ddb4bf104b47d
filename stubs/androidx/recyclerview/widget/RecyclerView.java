// Stand-in for AndroidX RecyclerView: adapter items in a list or grid, drag to scroll
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
  public static final int HORIZONTAL = 0, VERTICAL = 1;
  private Adapter adapter;
  private LayoutManager layout;
  private final List<ItemDecoration> decorations = new ArrayList<>();
  private final State state = new State();
  private int[] frames = new int[0];
  private int content;
  private float last;
  private boolean dragging;
  public RecyclerView(Context context) { this(context, null); }
  public RecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }
  public Adapter getAdapter() { return adapter; }
  public void setLayoutManager(LayoutManager l) { layout = l; requestLayout(); }
  public void addItemDecoration(ItemDecoration d) { decorations.add(d); requestLayout(); }
  /**
   * The child index is the adapter position here, which holds only because every item has a child.
   */
  public int getChildAdapterPosition(View child) { return indexOfChild(child); }
  public void setAdapter(Adapter a) {
    if (adapter != null) adapter.views.remove(this);
    adapter = a;
    if (a != null) a.views.add(this);
    populate();
  }
  @SuppressWarnings("unchecked")
  void populate() {
    removeAllViews();
    for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
      ViewHolder h = adapter.onCreateViewHolder(this, 0);
      adapter.onBindViewHolder(h, i);
      addView(h.itemView);
    }
  }
  private boolean horizontal() { return layout != null && layout.orientation == HORIZONTAL; }
  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) { return new MarginLayoutParams(getContext(), attrs); }
  @Override
  protected void onMeasure(int ws, int hs) {
    boolean hz = horizontal();
    int n = getChildCount(), span = layout == null ? 1 : layout.spanCount;
    int padW = getPaddingLeft() + getPaddingRight(), padH = getPaddingTop() + getPaddingBottom();
    int cell = (hz ? MeasureSpec.getSize(hs) - padH : MeasureSpec.getSize(ws) - padW) / span;
    int main = 0, line = 0, across = 0;
    Rect o = new Rect();
    frames = new int[n * 2];
    for (int i = 0; i < n; i++) {
      View c = getChildAt(i);
      int l = 0, t = 0, r = 0, b = 0;
      for (ItemDecoration d : decorations) {
        o.setEmpty();
        d.getItemOffsets(o, c, this, state);
        l += o.left; t += o.top; r += o.right; b += o.bottom;
      }
      LayoutParams p = c.getLayoutParams();
      if (p instanceof MarginLayoutParams m) { l += m.leftMargin; t += m.topMargin; r += m.rightMargin; b += m.bottomMargin; }
      c.measure(spec(p.width, hz ? 0 : cell - l - r), spec(p.height, hz ? cell - t - b : 0));
      if (i > 0 && i % span == 0) { main += line; line = 0; }
      int cross = i % span * cell, w = c.getMeasuredWidth() + l + r, h = c.getMeasuredHeight() + t + b;
      frames[2 * i] = getPaddingLeft() + l + (hz ? main : cross);
      frames[2 * i + 1] = getPaddingTop() + t + (hz ? cross : main);
      line = Math.max(line, hz ? w : h);
      across = Math.max(across, cross + (hz ? h : w));
    }
    content = main + line + (hz ? padW : padH);
    setMeasuredDimension(resolveSize(hz ? content : across + padW, ws), resolveSize(hz ? across + padH : content, hs));
  }
  private static int spec(int lp, int size) {
    return lp >= 0 ? MeasureSpec.makeMeasureSpec(lp, MeasureSpec.EXACTLY) : size <= 0 ? MeasureSpec.UNSPECIFIED
        : MeasureSpec.makeMeasureSpec(size, lp == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
  }
  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    for (int i = 0; i < Math.min(getChildCount(), frames.length / 2); i++) {
      View c = getChildAt(i);
      c.layout(frames[2 * i], frames[2 * i + 1], frames[2 * i] + c.getMeasuredWidth(), frames[2 * i + 1] + c.getMeasuredHeight());
    }
  }
  @Override public boolean onInterceptTouchEvent(MotionEvent e) { return drag(e); }
  @Override public boolean onTouchEvent(MotionEvent e) { drag(e); return true; }
  // Dragging past the touch slop scrolls the items along the list, within their extent.
  private boolean drag(MotionEvent e) {
    boolean hz = horizontal();
    float at = hz ? e.getX() : e.getY(), d = last - at;
    if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
      dragging = false;
      last = at;
    } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && (dragging |= Math.abs(d) > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
      // The scroll is clamped to between 0 and the content minus the view's size, and it follows
      // the finger with no fling, unlike AndroidX.
      int to = (int) Math.max(0, Math.min(content - (hz ? getWidth() : getHeight()), (hz ? getScrollX() : getScrollY()) + d));
      scrollTo(hz ? to : 0, hz ? 0 : to);
      last = at;
    }
    return dragging;
  }
  public abstract static class Adapter<VH extends ViewHolder> {
    final List<RecyclerView> views = new ArrayList<>();
    public abstract int getItemCount();
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
    public abstract void onBindViewHolder(VH holder, int position);
    public final void notifyDataSetChanged() { for (RecyclerView v : views) v.populate(); }
  }
  public abstract static class ViewHolder {
    public final View itemView;
    public ViewHolder(View itemView) { this.itemView = itemView; }
  }
  public abstract static class LayoutManager { int spanCount = 1, orientation = VERTICAL; }
  public abstract static class ItemDecoration {
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) { outRect.setEmpty(); }
  }
  public static class State {}
}
