/*
 * Runs an action when a ripple completes, chosen by kind on an untyped target. For 25 it selects
 * the tab holding the target's wallpaper page; for 24 it moves the target's pager to its first
 * page. Other kinds do nothing here.
 */
package callback;
import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.RippleView;
// Kind over target: tab callbacks 24, 25; kind 0 holds a ValueAnimator.
public final class TargetCallback implements ExtraCallback {
  public final Object target;
  public final int kind;
  public TargetCallback(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }
  @Override public void onComplete(RippleView view) {
    if (kind == 25) {
      MineTabActivity m = (MineTabActivity) target;
      m.selectTab(m.pages.indexOf(m.wallpaperView));
    } else if (kind == 24) {
      ((LiveWallpaperActivity) target).binding.viewPager.setCurrentItem(0);
    }
  }
}
