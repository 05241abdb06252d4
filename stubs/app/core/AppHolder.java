package app.core;

// Stand-in for the holder of the application whose HTTP call factory ComputeTask kind 16 builds a client on.
public final class AppHolder {
    public final app.aether.AetherApp app;

    public AppHolder(app.aether.AetherApp app) {
        this.app = app;
    }
}
