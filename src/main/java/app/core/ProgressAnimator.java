package app.core;

/**
 * The animated press indication of one interaction source (DispatcherKind kind 1). The files that drive its
 * fade (FadeRunner, StatsCollector, SyncSuspendLambda) are still out; their animation members belong to them.
 */
public final class ProgressAnimator implements Valued {
    public final Fetcher interactions;

    public ProgressAnimator(Fetcher interactions) {
        interactions.getClass();
        this.interactions = interactions;
    }
}
