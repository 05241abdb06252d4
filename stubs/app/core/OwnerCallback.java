package app.core;

// Stand-in for androidx.activity's pairing of a back callback with the lifecycle owner it was added for.
public final class OwnerCallback {
    public final BackCallback callback;
    public final LifecycleHost owner;

    public OwnerCallback(BackCallback callback, LifecycleHost owner) {
        this.callback = callback;
        this.owner = owner;
    }
}
