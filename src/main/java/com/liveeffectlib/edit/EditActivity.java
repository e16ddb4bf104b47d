/*
 * Placeholder editing screen showing one text string.
 */
package com.liveeffectlib.edit;
import android.app.*;
import android.os.*;
import android.widget.*;
import com.model.creative.launcher.R;
public class EditActivity extends Activity {
  @Override protected void onCreate(Bundle b) {
    super.onCreate(b);
    TextView t = new TextView(this);
    t.setText(R.string.live_effect_edit);
    setContentView(t);
  }
}
