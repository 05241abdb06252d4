package app.core;

// Stand-in for the network type watcher DeferredTask kind 6 reads: the type last recorded.
public class NetworkTypeObserver {
    public int networkType;

    public int getNetworkType() {
        return networkType;
    }
}
