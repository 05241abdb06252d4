package app.core;

// Stand-in for a saved-state provider (ComputeTask kind 28): writes what it saves into the given Bundle.
public interface BundleListener {
    void write(android.os.Bundle bundle);
}
