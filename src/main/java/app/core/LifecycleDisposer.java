/*
 * Ties cancellation of a PlayerConfig to a lifecycle. The constructor cancels it at once if the
 * tracked state is already DESTROYED. Otherwise onStateChanged cancels it and unregisters this
 * observer once the state reaches DESTROYED or any earlier stage.
 */
package app.core;

public final class LifecycleDisposer implements LifecycleBase.Observer, LayoutProvider {
    public final LifecycleBase lifecycle;
    public final PlayerConfig disposable;

    public LifecycleDisposer(LifecycleBase shareHandler, PlayerConfig playerConfig) {
        this.lifecycle = shareHandler;
        this.disposable = playerConfig;
        if (((LifecycleTracker) shareHandler).currentState == LifecycleStage.DESTROYED) {
            ComposeUtils.cancel(playerConfig, null);
        }
    }

    @Override
    public final PlayerConfig getTarget() {
        return this.disposable;
    }

    @Override
    public final void onStateChanged(LifecycleStage stage) {
        LifecycleBase lifecycle = this.lifecycle;
        // Stages ordered at or before DESTROYED in the enum count as finished, so the observer
        // removes itself before cancelling.
        if (((LifecycleTracker) lifecycle).currentState.compareTo(LifecycleStage.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            ComposeUtils.cancel(this.disposable, null);
        }
    }
}
