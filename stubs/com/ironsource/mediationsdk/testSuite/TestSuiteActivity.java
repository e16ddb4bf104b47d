// Stand-in for the IronSource SDK's test-suite activity: a container that receives the overlay.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.window.area.TaskRunnable;
import com.ironsource.xb;

public class TestSuiteActivity extends Activity {
    public ViewGroup container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(container = new FrameLayout(this));
        container.post(new TaskRunnable(9, new xb(this), this));
    }
}
