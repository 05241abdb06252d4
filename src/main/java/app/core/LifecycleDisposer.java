package app.core;

/**
 * Cancels the disposable once the lifecycle reaches DESTROYED.
 */
public final class LifecycleDisposer implements StateObserver, LayoutProvider {
    public final ShareHandler lifecycle;
    public final PlayerConfig disposable;

    public LifecycleDisposer(ShareHandler shareHandler, PlayerConfig playerConfig) {
        this.lifecycle = shareHandler;
        this.disposable = playerConfig;
        // An already destroyed lifecycle means the disposable is cancelled right away.
        if (((TrackedLifecycle) shareHandler).state == LifecyclePhase.DESTROYED) {
            ComposeUtils.cancel(playerConfig, null);
        }
    }

    @Override
    public final PlayerConfig getTarget() {
        return this.disposable;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleChange change) {
        ShareHandler lifecycle = this.lifecycle;
        // DESTROYED or any earlier phase. The observer is removed first so no further callbacks
        // arrive.
        if (((TrackedLifecycle) lifecycle).state.compareTo(LifecyclePhase.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            ComposeUtils.cancel(this.disposable, null);
        }
    }
}
