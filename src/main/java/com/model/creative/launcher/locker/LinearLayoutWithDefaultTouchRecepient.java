package com.model.creative.launcher.locker;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import androidx.core.view.ViewCompat;
import androidx.window.embedding.CallbackAdapter;
// keeps its content below the status bar: the stable top inset becomes its top padding
public class LinearLayoutWithDefaultTouchRecepient extends LinearLayout {
  public LinearLayoutWithDefaultTouchRecepient(Context c, AttributeSet a) {
    super(c, a);
    ViewCompat.setOnApplyWindowInsetsListener(this, new CallbackAdapter(this, 0));
  }
}
