// Stand-in for an IronSource SDK internal: the overlay put into the test-suite activity's container.
package com.ironsource;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class xb {
    public ViewGroup c;
    public View d;

    public xb(Context context) {
        c = new FrameLayout(context);
        d = new View(context);
    }
}
