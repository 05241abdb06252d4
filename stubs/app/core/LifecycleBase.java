package app.core;

// Stand-in for androidx.lifecycle's Lifecycle: an owner's lifecycle that observers (LifecycleBinding) follow.
public abstract class LifecycleBase {
    public abstract void addObserver(LifecycleBinding observer);

    public abstract void removeObserver(LifecycleBinding observer);
}
