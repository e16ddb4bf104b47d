// Stand-in for AndroidX ViewPager: shows the current page, tells listeners of a new one
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {
  private PagerAdapter adapter;
  private final List<OnPageChangeListener> listeners = new ArrayList<>();
  private int current = -1;
  private Object page;
  public ViewPager(Context context) { this(context, null); }
  public ViewPager(Context context, AttributeSet attrs) { super(context, attrs); }
  public PagerAdapter getAdapter() { return adapter; }
  public int getCurrentItem() { return Math.max(current, 0); }
  public void addOnPageChangeListener(OnPageChangeListener l) { listeners.add(l); }
  public void setAdapter(PagerAdapter a) {
    show(-1);
    adapter = a;
    show(0);
  }
  public void setCurrentItem(int item) {
    if (adapter == null || adapter.getCount() == 0) return;
    item = Math.max(0, Math.min(item, adapter.getCount() - 1));
    if (item == current) return;
    show(item);
    // onPageScrolled and onPageScrollStateChanged are never called by this pager.
    for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageSelected(item);
  }
  /**
   * Only the current page exists here: the old page is destroyed before the new one is made,
   * unlike AndroidX, which keeps an offscreen page on each side.
   */
  private void show(int item) {
    if (page != null) adapter.destroyItem(this, current, page);
    page = null;
    current = item;
    if (item >= 0 && adapter != null && item < adapter.getCount()) page = adapter.instantiateItem(this, item);
  }
  @Override
  protected void onMeasure(int ws, int hs) {
    int w = MeasureSpec.getSize(ws), h = MeasureSpec.getSize(hs);
    for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    setMeasuredDimension(w, h);
  }
  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(0, 0, r - l, b - t);
  }
  public interface OnPageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
    void onPageSelected(int position);
    void onPageScrollStateChanged(int state);
  }
}
