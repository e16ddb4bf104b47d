/*
 * Stacks two panes, menu below content. setMenu and setContent replace the pane's single child and
 * tell the ActivityDelegate listener. showPage records the page, animates the content pane and
 * reports the page to the same listener.
 */
package com.model.creative.slidingmenu.lib;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.model.creative.slidingmenu.PageListener;
import com.model.creative.widget.flip.FlipListener;
import app.core.ActivityDelegate;
import widget.dispatch.DispatchRunnable;

// A menu behind the content. Page 0 shows the menu, page 1 the content; the content slides
// with hardware layers on both panes while it moves.
public class SlidingMenu extends FrameLayout {
  /**
   * A plain frame layout whose view field refers to the pane itself.
   */
  public static final class Pane extends FrameLayout {
    public final View view = this;

    Pane(Context context) {
      super(context);
    }
  }

  /**
   * Static, so every SlidingMenu shares it; it starts at 1 and showPage sets it before the
   * animation starts.
   */
  public static int state = 1;
  public final Pane content, menu;
  public Handler handler;
  public final Runnable updateRunnable = this::requestLayout;
  public PageListener pageListener;
  final FlipListener listener = new ActivityDelegate(this, 0);

  public SlidingMenu(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The menu is added first so it is drawn beneath the content pane.
    addView(menu = new Pane(context));
    addView(content = new Pane(context));
  }

  public void setMenu(View menu) {
    this.menu.removeAllViews();
    this.menu.addView(menu);
    listener.onChanged();
  }

  public void setContent(View content) {
    this.content.removeAllViews();
    this.content.addView(content);
    listener.onChanged();
  }

  /**
   * Page 0 moves the content right by 80% of this view's width (an 800 px view gives 640 px); any
   * other page moves it back to 0, both over 250 ms.
   */
  public void showPage(int page) {
    state = page;
    // This is posted, so it runs after showPage returns, while the end action runs only when the
    // animation finishes.
    post(new DispatchRunnable(this, LAYER_TYPE_HARDWARE, 2));
    content.animate().translationX(page == 0 ? getWidth() * 0.8f : 0).setDuration(250)
        .withEndAction(new DispatchRunnable(this, LAYER_TYPE_NONE, 2));
    listener.onPageSelected(page);
  }
}
