/*
 * Suspension frame that stores the result on resumption, sets the sign bit of label and re-enters
 * GroupedCipher.decryptOne with 0 and null.
 */
package app.core;

public final class SyncContinuation extends ContinuationBase {
    public ClickAction block;
    public short flags;
    public Object result;
    public int label;

    public SyncContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result_) {
        result = result_;
        label |= Integer.MIN_VALUE;
        return GroupedCipher.decryptOne(0L, null, this);
    }
}
