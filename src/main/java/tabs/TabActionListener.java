/*
 * Completion callback that acts only when kind is 24 and then treats target as a MineTabActivity.
 * Any other kind does nothing.
 */
package tabs;

import callback.ExtraCallback;
import com.welrovan.theme.store.*;

public class TabActionListener implements ExtraCallback {
  public final Object target;
  public final int kind;
  public TabActionListener(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }
  // kind 24: the icon-pack tab shows its page.
  @Override
  public void onComplete(RippleView view) {
    if (kind == 24) {
      MineTabActivity a = (MineTabActivity) target;
      // The tab chosen is the position iconPackView holds in pages.
      a.selectTab(a.pages.indexOf(a.iconPackView));
    }
  }
}
