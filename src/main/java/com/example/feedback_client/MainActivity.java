/*
 * Entry screen with a single FAQ button; its click action is the listener's kind 4.
 */
package com.example.feedback_client;
import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import app.clicks.ActionClickListener;
public class MainActivity extends Activity {
  protected void onCreate(Bundle saved) {
    super.onCreate(saved);
    Button faq = new Button(this);
    faq.setText("FAQ");
    faq.setOnClickListener(new ActionClickListener(this, 4));
    setContentView(faq);
  }
}
