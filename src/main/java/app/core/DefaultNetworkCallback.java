/*
 * Whenever a network becomes available, is lost or changes capabilities,
 * CastManager.routeInfoState is replaced by a copy whose network flag is recomputed from
 * CastManager.hasWifiOrEthernet.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/** Keeps the published Cast state's network flag in step with the device's networks. */
public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final CastManager manager;
    public final ConnectivityManager connectivityManager;

    public DefaultNetworkCallback(CastManager manager, ConnectivityManager connectivityManager) {
        this.manager = manager;
        this.connectivityManager = connectivityManager;
    }

    private void refresh() {
        MutableStateFlowImpl state = CastManager.routeInfoState;
        // The current value is read and copied rather than changed in place, so the other fields
        // of the published state are kept.
        state.updateValue(null, SubtitleInfo.copy((SubtitleInfo) state.getValue(), null, null, false,
                CastManager.hasWifiOrEthernet(connectivityManager), 15));
    }

    @Override
    public void onAvailable(Network network) {
        refresh();
    }

    @Override
    public void onLost(Network network) {
        refresh();
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        // This also catches a network that keeps running but gains or loses Wi-Fi or Ethernet
        // transport.
        refresh();
    }
}
