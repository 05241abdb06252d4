package app.core;

// Stand-in for androidx.activity's lifecycle-aware back callback observer: a registered back callback takes part
// while its owner is started, and leaves the dispatcher when the owner is destroyed.
public final class LifecycleBinding implements LifecycleBase.Observer {
    public final RegisteredCallback registered;
    public final OnBackPressedHandler handler;
    public final LifecycleBase lifecycle;

    public LifecycleBinding(RegisteredCallback registered, OnBackPressedHandler handler, LifecycleBase lifecycle) {
        this.registered = registered;
        this.handler = handler;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStateChanged(LifecycleStage stage) {
        if (stage == LifecycleStage.DESTROYED) {
            handler.getDispatcherState().callbacks.registered.remove(registered);
            lifecycle.removeObserver(this);
        } else {
            registered.updateEnabled(stage.compareTo(LifecycleStage.STARTED) >= 0);
        }
    }
}
