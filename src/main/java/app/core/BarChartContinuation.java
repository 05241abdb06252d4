/*
 * Holds suspension state for fetchVideoUrl: invokeSuspend stores the resumed result, sets label's
 * sign bit to mark a resume, and re-enters fetchVideoUrl with this object as its continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** Continuation state for ArtworkFetcher.fetchVideoUrl. */
public final class BarChartContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ArtworkFetcher owner;

    public BarChartContinuation(final ArtworkFetcher owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchVideoUrl(null, null, null, null, this);
    }
}
