/*
 * Shows one Done button as the whole screen, and its clicks go to ActionClickListener with code 7.
 */
package com.model.creative.widget.clock;
import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import app.clicks.ActionClickListener;
public class ClockSettingActivity extends Activity {
  protected void onCreate(Bundle saved) {
    super.onCreate(saved);
    Button done = new Button(this);
    done.setText("Done");
    done.setOnClickListener(new ActionClickListener(this, 7));
    setContentView(done);
  }
}
