// Stand-in for an IronSource SDK internal: names the current connection type.
package com.ironsource;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class l2_2 {
    public static String b(Context context) {
        NetworkInfo n = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return n == null || !n.isConnected() ? "none" : n.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "cellular";
    }
}
