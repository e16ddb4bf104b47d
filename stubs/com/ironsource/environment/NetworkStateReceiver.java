// Stand-in for the IronSource SDK's network-state receiver: keeps the state and hands each change to its listener.
package com.ironsource.environment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import app.netstate.NetworkStateNotifier;
import com.ironsource.l2_2;
import com.ironsource.s9_2;

public class NetworkStateReceiver extends BroadcastReceiver {
    public s9_2 b;
    public boolean c;

    public NetworkStateReceiver(Context context, s9_2 listener) {
        b = listener;
        c = !"none".equals(l2_2.b(context));
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        c = !"none".equals(l2_2.b(context));
        new Handler(Looper.getMainLooper()).post(new NetworkStateNotifier(this));
    }
}
