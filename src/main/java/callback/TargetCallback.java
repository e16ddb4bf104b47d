package com.android.billingclient.api;
import callback.ExtraCallback;
import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.RippleView;
// Kind a over b: tab callbacks 24, 25; kind 0 holds a ValueAnimator.
public final class s_2 implements ExtraCallback {
  public final Object b;
  public final int a;
  public s_2(Object b, int a) {
    this.b = b;
    this.a = a;
  }
  @Override public void onComplete(RippleView view) {
    if (a == 25) {
      MineTabActivity m = (MineTabActivity) b;
      m.selectTab(m.pages.indexOf(m.wallpaperView));
    } else if (a == 24) {
      ((LiveWallpaperActivity) b).binding.viewPager.setCurrentItem(0);
    }
  }
}
