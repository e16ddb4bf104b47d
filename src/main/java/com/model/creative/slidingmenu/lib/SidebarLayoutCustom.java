/*
 * Frame layout with two buttons: Edit, whose clicks go to HideViewClickListener with code 3, and
 * an eye-protection button at the bottom that starts EyeProtectionActivity.
 */
package com.model.creative.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import com.model.creative.launcher.hide.HideViewClickListener;

public class SidebarLayoutCustom extends FrameLayout {
    public SidebarLayoutCustom(Context c, AttributeSet a) {
        super(c, a);
        Button edit = new Button(c);
        edit.setText("Edit");
        edit.setOnClickListener(new HideViewClickListener(this, 3));
        addView(edit);
        Button eye = new Button(c);
        eye.setText(com.model.creative.launcher.R.string.eye_protection);
        eye.setOnClickListener(v -> c.startActivity(new android.content.Intent(c, com.welrovan.sidebar.EyeProtectionActivity.class)));
        // -2, -2 is WRAP_CONTENT for width and height, so the button keeps its own size at the
        // bottom edge.
        addView(eye, new LayoutParams(-2, -2, android.view.Gravity.BOTTOM));
    }
}
