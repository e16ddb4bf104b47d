package com.liveeffectlib.category;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

// The wallpaper-category page of the live-wallpaper screen.
public class CategoryRecycleView extends GridView {
  public CategoryRecycleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setNumColumns(2);
  }
}
