/*
 * Wraps children into rows with one routine, lines, which measures when told not to place and
 * positions children when told to; onLayout places them only once layoutWidth is positive.
 */
package com.liveeffectlib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import liveeffect.SearchHost;
import ui.listener.AutoLineBreakLayoutListener;
import ui.listener.ClickHandler;

/** Lays its children out left to right, starting a new line when one would pass layoutWidth. */
public class AutoLineBreakLayout extends ViewGroup {
    public int layoutWidth;
    public SearchHost searchHost;

    public AutoLineBreakLayout(Context c, AttributeSet a) {
        super(c, a);
        getViewTreeObserver().addOnGlobalLayoutListener(new AutoLineBreakLayoutListener(this));
    }

    public void addKeyword(String keyword) {
        TextView t = new TextView(getContext());
        t.setText(keyword);
        // Padding is in raw pixels, not dp.
        t.setPadding(24, 12, 24, 12);
        t.setOnClickListener(new ClickHandler(0, this, keyword));
        addView(t);
    }

    public void relayoutChildren() {
        lines(layoutWidth, true);
    }

    @Override
    protected void onMeasure(int w, int h) {
        measureChildren(w, h);
        // Any spec mode yields the full offered width.
        int width = MeasureSpec.getSize(w);
        setMeasuredDimension(width, lines(width, false));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layoutWidth > 0) relayoutChildren();
    }

    int lines(int width, boolean place) {
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            int cw = v.getMeasuredWidth(), ch = v.getMeasuredHeight();
            // A child wraps only when its row already holds something, so a child wider than the
            // width sits alone on its row.
            if (x > 0 && x + cw > width) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            if (place) v.layout(x, y, x + cw, y + ch);
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        // Widths 120, 120, 120 with heights 40, 50, 40 in width 300: the third wraps to y 50,
        // giving a height of 90.
        return y + lineHeight;
    }
}
