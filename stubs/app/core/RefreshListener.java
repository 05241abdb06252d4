package app.core;

// Stand-in for Firebase App Check's background listener of its refresh manager: in the background the pending
// refresh is dropped; back in the foreground it is scheduled again for the stored time when the manager is ready.
public final class RefreshListener {
    private final RefreshScheduler owner;
    private final TokenRefresher refresher;

    public RefreshListener(RefreshScheduler owner, TokenRefresher refresher, ContentMarker timer) {
        this.owner = owner;
        this.refresher = refresher;
    }

    public void onBackgroundChanged(boolean background) {
        owner.closed = background;
        if (background) {
            refresher.cancel();
        } else if (owner.isReady()) {
            refresher.schedule(owner.lastUpdateMillis - System.currentTimeMillis());
        }
    }
}
