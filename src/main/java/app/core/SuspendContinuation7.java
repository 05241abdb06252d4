/*
 * Continuation that resumes SuspendingSource.execute: it stores the result, sets the sign bit of
 * label to mark a resumed call, and re-enters execute with itself.
 */
package app.core;

public final class SuspendContinuation7 extends ContinuationBase {
    public FrameData frame;
    public Object result;
    public int label;
    public final SuspendingSource owner;

    public SuspendContinuation7(SuspendingSource owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
