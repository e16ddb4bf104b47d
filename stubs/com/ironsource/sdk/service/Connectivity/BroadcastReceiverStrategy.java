// Stand-in for the IronSource SDK's connectivity watcher: each connectivity broadcast goes to its listener.
package com.ironsource.sdk.service.Connectivity;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import connectivity.ConnectivityReceiver;
import org.json.JSONObject;

public class BroadcastReceiverStrategy {
    public final a a;

    public BroadcastReceiverStrategy(Context context, a listener) {
        a = listener;
        context.registerReceiver(new ConnectivityReceiver(this), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_NOT_EXPORTED);
    }

    public interface a {
        void a();
        void a(String connectionType, JSONObject extra);
    }
}
