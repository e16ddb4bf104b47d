/*
 * Text clock whose clicks go to ClickActionListener with code 12.
 */
package com.model.creative.widget;
import android.content.*;
import android.util.*;
import android.widget.*;
import app.actions2.ClickActionListener;
public class SamsungWeatherClockView extends TextClock {
  public SamsungWeatherClockView(Context c, AttributeSet a) {
    super(c, a);
    setOnClickListener(new ClickActionListener(this, 12));
  }
}
