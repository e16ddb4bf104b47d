/*
 * Shows one OK button as the whole screen, and its clicks go to a FlipViewClickListener built with
 * this activity and code 2.
 */
package com.model.creative.notificationtoolbar;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import com.model.creative.widget.flip.FlipViewClickListener;

public class NotificationToolbarMoreActivity extends Activity {
    public Activity hostActivity;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // Refers to this activity itself, and stays null until onCreate runs.
        hostActivity = this;
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new FlipViewClickListener(this, 2));
        setContentView(done);
    }
}
