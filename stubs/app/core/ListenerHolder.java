package app.core;

// Stand-in for the holder of a saved-state listener (ComputeTask kind 28); null until one is set.
public final class ListenerHolder {
    public BundleListener listener;
}
