/*
 * Runnable that, when run, takes the receiver's field b and, only if it is non-null, calls its a
 * method with the receiver's field c.
 */
package app.netstate;

import com.ironsource.environment.NetworkStateReceiver;
import com.ironsource.s9_2;

public final class NetworkStateNotifier implements Runnable {

    public final NetworkStateReceiver receiver;

    public NetworkStateNotifier(NetworkStateReceiver networkStateReceiver) {
        this.receiver = networkStateReceiver;
    }

    @Override
    public void run() {
        NetworkStateReceiver networkStateReceiver = this.receiver;
        s9_2 listener = networkStateReceiver.b;
        if (listener != null) {
            listener.a(networkStateReceiver.c);
        }
    }
}
