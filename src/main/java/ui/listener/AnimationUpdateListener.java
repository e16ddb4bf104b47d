/*
 * Animation update callback that applies each frame's value to a view in one of two ways, chosen
 * by mode. Mode 0 writes a Float into one slot of a DownloadProgressButton's progressValues array
 * and posts a redraw. Any other mode reads an Integer, uses it as the view's height and fades the
 * view in proportion to it.
 */
package ui.listener;

import android.animation.ValueAnimator;
import android.view.View;

import com.liveeffectlib.views.DownloadProgressButton;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final View view;
    public final int index;

    public AnimationUpdateListener(View view, int index, int mode) {
        this.mode = mode;
        this.view = view;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (mode) {
            case 0: {
                DownloadProgressButton progressView = (DownloadProgressButton) view;

                float[] array = progressView.progressValues;
                float value = (Float) animator.getAnimatedValue();

                // index must lie within progressValues, and view must be a DownloadProgressButton
                // in this mode.
                array[index] = value;
                progressView.postInvalidate();
                break;
            }
            default: {
                int value = (Integer) animator.getAnimatedValue();

                view.getLayoutParams().height = value;
                // Here index acts as the full height: with index 200 and value 50, alpha is 0.25.
                view.setAlpha((float) value / (float) index);
                view.requestLayout();
                break;
            }
        }
    }
}
