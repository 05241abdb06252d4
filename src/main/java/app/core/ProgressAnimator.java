package app.core;

/**
 * The animated press indication of one interaction source (DispatcherKind kind 1); StatsCollector kind 5 and
 * SyncSuspendLambda kind 3 drive its press pulse.
 */
public final class ProgressAnimator implements Valued {
    public final Fetcher interactions;
    /** The indication's fade: FadeRunner runs it in to 1 when a press starts and out to 0 when it is cancelled. */
    public final Animatable2 owner = new Animatable2(0.0f);
    /** The press being shown (its packed position), set by StatsCollector kind 5 when a press starts. */
    public long current;

    public ProgressAnimator(Fetcher interactions) {
        interactions.getClass();
        this.interactions = interactions;
    }
}
