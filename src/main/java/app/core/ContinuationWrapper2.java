/*
 * Holds the resume state for a suspended PlaybackAnimator.animate call and re-enters animate when
 * resumed.
 */
package app.core;

public final class ContinuationWrapper2 extends ContinuationBase {
    public long savedTimeMs;
    public int resumeState;
    public final PlaybackAnimator owner;
    public Object result;


    public ContinuationWrapper2(PlaybackAnimator playbackAnimator, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = playbackAnimator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed value and sets the top bit of resumeState, then calls animate again
        // with a null pair and this same continuation.
        this.result = result;
        int flag = 0x80000000;
        this.resumeState |= flag;

        PlaybackAnimator playbackAnimator = owner;
        kotlin.Pair nullValue = null;

        return playbackAnimator.animate(nullValue, this);
    }
}
