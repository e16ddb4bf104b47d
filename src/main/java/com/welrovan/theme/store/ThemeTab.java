package com.welrovan.theme.store;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import callback.ExtraCallback;

// A row of tab titles; a tap goes to the tab's callback, and a bar under the tabs follows the pager.
public class ThemeTab extends LinearLayout implements ViewPager.OnPageChangeListener {
  public int selectedIndex;
  float indicator;
  final Paint paint = new Paint();
  public ThemeTab(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setColor(0xFF2196F3);
    setWillNotDraw(false);
  }
  // Tabs keep the order of their indices; a missing index leaves no gap.
  public void addTab(int index, String title, ExtraCallback callback) {
    RippleView tab = new RippleView(getContext(), callback);
    tab.setText(title);
    tab.setGravity(Gravity.CENTER);
    addView(tab, Math.min(index, getChildCount()), new LayoutParams(0, -1, 1));
  }
  public void setCurrentTab(int position) {
    selectedIndex = position;
    indicator = position;
    for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
    invalidate();
  }
  public void attachViewPager(ViewPager pager) {
    pager.addOnPageChangeListener(this);
  }
  public void onPageScrolled(int position, float offset, int offsetPixels) {
    indicator = position + offset;
    invalidate();
  }
  public void onPageSelected(int position) {
    setCurrentTab(position);
  }
  // Once the pager settles the bar snaps to the selected tab.
  public void onPageScrollStateChanged(int state) {
    if (state == 0) setCurrentTab(selectedIndex);
  }
  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (getChildCount() == 0) return;
    float w = getWidth() / (float) getChildCount();
    canvas.drawRect(indicator * w, getHeight() - 6, (indicator + 1) * w, getHeight(), paint);
  }
}
