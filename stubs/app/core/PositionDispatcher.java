package app.core;

// Stand-in for Compose's on-positioned dispatcher (ComputeTask kind 25): a posted callback, and the listeners it runs.
public final class PositionDispatcher {
    public Runnable pendingCallback;
    public final java.util.ArrayList<Runnable> listeners = new java.util.ArrayList<>();

    public void dispatch() {
        for (Runnable listener : new java.util.ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
