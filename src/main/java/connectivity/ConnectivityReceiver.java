/*
 * Calls l2_2.b with the broadcast's context to get a status string and forwards it to strategy.a,
 * choosing the callback form by that string.
 */
package connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ironsource.l2_2;
import com.ironsource.sdk.service.Connectivity.BroadcastReceiverStrategy;

import org.json.JSONObject;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public final BroadcastReceiverStrategy strategy;

    public ConnectivityReceiver(BroadcastReceiverStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String status = l2_2.b(context);

        // The literal "none" picks the no-argument call; any other status, an empty string
        // included, goes to the two-argument form with a fresh empty JSONObject.
        if (status.equals("none")) {
            strategy.a.a();
        } else {
            strategy.a.a(status, new JSONObject());
        }
    }
}
