/*
 * Logs an analytics event named category_event; "theme" and "click" become "theme_click".
 */
package util;

import android.content.Context;
import com.umeng.analytics.MobclickAgent;

public class UiUtils {
  public static void logEvent(Context context, String category, String event) {
    MobclickAgent.onEvent(context, category + "_" + event);
  }
}
