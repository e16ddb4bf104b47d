/*
 * Maps the theme module's two layouts to their binding classes, and the feed_layout tag back to
 * its layout id.
 */
package com.welrovan.theme;

import android.view.View;
import androidx.databinding.*;
import bindings.FeedLayoutBinding;
import com.model.creative.launcher.R;

// The theme module's binding layouts, feed_layout and live_wallpaper_feed.
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
  static final String TAG = "layout/feed_layout_0";
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // live_wallpaper_feed gets the databinding package's FeedLayoutBinding with no tag check;
    // feed_layout uses the imported class.
    if (layoutId == R.layout.live_wallpaper_feed) return new databinding.FeedLayoutBinding(view, component);
    // Other layouts yield null.
    if (layoutId != R.layout.feed_layout) return null;
    if (TAG.equals(view.getTag())) return new FeedLayoutBinding(view, component);
    throw new IllegalArgumentException("The tag for feed_layout is invalid. Received: " + view.getTag());
  }
  @Override
  public int getLayoutId(String tag) {
    // Any other tag, null included, gives 0.
    return TAG.equals(tag) ? R.layout.feed_layout : 0;
  }
}
