/*
 * Resumes a suspended local media search: it stores the delivered result and sets the highest bit
 * of the state flags while keeping the others. It then calls search again with itself as the
 * continuation.
 */
package app.core;

public final class SuspendContinuation3 extends ContinuationBase {
    public final LocalMediaSource owner;
    public Object result;
    public String tag;
    public int stateFlags;

    public SuspendContinuation3(LocalMediaSource owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.stateFlags |= Integer.MIN_VALUE;
        return owner.search(null, null, this);
    }
}
