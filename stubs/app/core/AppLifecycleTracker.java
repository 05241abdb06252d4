package app.core;

// Stand-in for the process lifecycle tracker whose delayed pause/stop DeferredTask kind 11 sends.
public final class AppLifecycleTracker {
    public final LifecycleRegistry registry = new LifecycleRegistry();
    public int startedCount;
    public int resumedCount;
    public boolean pauseSent = true;
    public boolean stopSent = true;
}
