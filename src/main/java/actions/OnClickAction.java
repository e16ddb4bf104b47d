/*
 * Click listener keyed by an integer kind that starts its activity from the clicked view's own
 * context; a click with any other kind does nothing.
 */
package actions;

import android.content.Intent;
import android.view.View;
import com.liveeffectlib.search.SearchActivity;

public class OnClickAction implements View.OnClickListener {
  public final Object target;
  public final int kind;
  public OnClickAction(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }
  // kind 28: the live-wallpaper feed's action button opens the wallpaper search
  @Override
  public void onClick(View v) {
    if (kind == 28) v.getContext().startActivity(new Intent(v.getContext(), SearchActivity.class));
  }
}
