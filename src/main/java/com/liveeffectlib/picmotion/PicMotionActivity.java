/*
 * Shows a centred guide over a touch area. The first touch-down while the guide is visible calls
 * the delegate's onPause; every touch is consumed.
 */
package com.liveeffectlib.picmotion;

import android.app.Activity;
import android.os.Bundle;
import android.view.*;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.core.ActivityDelegate;
import lifecycle.PauseListener;

public class PicMotionActivity extends Activity {
  public static final class Binding {
    public final View guideView;

    Binding(View guideView) {
      this.guideView = guideView;
    }
  }

  public Binding binding;

  @Override
  protected void onCreate(Bundle state) {
    super.onCreate(state);
    FrameLayout root = new FrameLayout(this);
    TextView guide = new TextView(this);
    guide.setText("Draw the direction of motion");
    root.addView(guide, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
    setContentView(root);
    binding = new Binding(guide);
    PauseListener guideListener = new ActivityDelegate(this, 0);
    root.setOnTouchListener((v, e) -> {
      // A down event with the guide gone, or any later move or up event, does nothing.
      if (e.getAction() == MotionEvent.ACTION_DOWN && guide.getVisibility() == View.VISIBLE) {
        guideListener.onPause();
      }
      return true;
    });
  }
}
