package app.core;

/** A connectivity broadcast's target (AppBroadcastReceiver kind 1): connectivity hears when the active network connects. */
public final class ConnectivityTarget {
    public interface Listener {
        void onConnected();
    }

    public final Listener connectivity;

    public ConnectivityTarget(Listener connectivity) {
        this.connectivity = connectivity;
    }
}
