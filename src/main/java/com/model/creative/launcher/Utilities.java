/*
 * ATLEAST_R is true from API 30; startBatterySys opens the battery usage screen and ignores any
 * failure.
 */
package com.model.creative.launcher;
import android.content.*;
import android.os.*;
public class Utilities {
  public static final boolean ATLEAST_R = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
  public static void startBatterySys(Context c) {
    try {
      c.startActivity(new Intent(Intent.ACTION_POWER_USAGE_SUMMARY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    } catch (Exception ignored) {}
  }
}
