/*
 * Shows the feedback FAQ text as the whole screen.
 */
package com.example.feedback_client;
import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import com.model.creative.launcher.R;
public class FeedbackFAQActivity extends Activity {
  protected void onCreate(Bundle saved) {
    super.onCreate(saved);
    TextView t = new TextView(this);
    t.setText(R.string.feedback_faq);
    setContentView(t);
  }
}
