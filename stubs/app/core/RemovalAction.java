package app.core;

// Stand-in for androidx.activity's cancellable that stops a lifecycle observer (kind 1) when its back callback is removed.
public final class RemovalAction implements Runnable {
    public final LifecycleBase lifecycle;
    public final LifecycleBinding binding;
    public final byte kind;

    public RemovalAction(LifecycleBase lifecycle, LifecycleBinding binding, byte kind) {
        this.lifecycle = lifecycle;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void run() {
        lifecycle.removeObserver(binding);
    }
}
