package app.core;

/** Lifecycle observer of a composable effect; kind 2 keeps a flag of whether the lifecycle is at least started. */
public final class ShareListener implements LifecycleBase.Observer {
    public final LifecycleBase lifecycle;
    public final SettableValue target;
    public final byte kind;

    public ShareListener(LifecycleBase lifecycle, SettableValue target, byte kind) {
        this.lifecycle = lifecycle;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleStage stage) {
        if (kind != 2) {
            throw new IllegalStateException("no observer of kind " + kind);
        }
        target.setValue(stage.compareTo(LifecycleStage.STARTED) >= 0);
    }
}
