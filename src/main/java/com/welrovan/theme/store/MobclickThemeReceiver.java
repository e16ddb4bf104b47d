/*
 * Passes theme events to Umeng's MobclickAgent; sendEvent and logEvent do the same.
 */
package com.welrovan.theme.store;

import android.content.Context;
import com.umeng.analytics.MobclickAgent;

public class MobclickThemeReceiver {
    public static void logEvent(Context c, String event) {
        MobclickAgent.onEvent(c, event);
    }

    public static void sendEvent(Context c, String event) {
        logEvent(c, event);
    }
}
