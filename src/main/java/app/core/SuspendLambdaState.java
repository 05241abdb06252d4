/*
 * Suspension frame for a SyncHost operation; its fields keep the operation's locals and resume
 * point across suspensions. invokeSuspend stores the result, sets the high bit of label and
 * re-enters owner.resume with this same frame.
 */
package app.core;

public final class SuspendLambdaState extends ContinuationBase {
    public SyncHost flowState;
    public SyncLock flowContext;
    public Object result;
    public int label;
    public final SyncHost owner;

    public SuspendLambdaState(final SyncHost owner, final ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
