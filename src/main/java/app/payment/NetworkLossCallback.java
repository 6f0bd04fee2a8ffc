/*
 * Connectivity callback that, after the platform's own onLost handling, posts the shared
 * LostConnectionEvent to the state holder's event bus for each lost network.
 */
package app.payment;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkLossCallback extends ConnectivityManager.NetworkCallback {
    public final StateHolder stateHolder;

    public NetworkLossCallback(StateHolder stateHolder2) {
        super();
        this.stateHolder = stateHolder2;
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        ((EventBus) this.stateHolder.getEventBus()).post(LostConnectionEvent.INSTANCE);
    }
}
