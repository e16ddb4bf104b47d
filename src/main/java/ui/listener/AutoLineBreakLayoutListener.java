/*
 * One-shot global-layout callback that, once the layout has been measured, sets its width if
 * unset, re-lays out its children and then unregisters itself.
 */
package ui.listener;

import android.view.ViewTreeObserver;

import com.liveeffectlib.views.AutoLineBreakLayout;

public final class AutoLineBreakLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AutoLineBreakLayout layout;

    public AutoLineBreakLayoutListener(AutoLineBreakLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onGlobalLayout() {
        AutoLineBreakLayout view = this.layout;
        // A width already set is kept; only 0 is replaced by the measured width.
        if (view.layoutWidth == 0) {
            view.layoutWidth = view.getMeasuredWidth();
        }
        view.relayoutChildren();
        // Unregistering means later layout passes do not call relayoutChildren again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
