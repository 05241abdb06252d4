/*
 * Saved state for one resumable call. invokeSuspend stores the incoming value in result, sets the
 * top bit of label, and hands this object back to SuspendOps.process to continue.
 */
package app.core;

public final class CallContinuation extends ContinuationBase {
    public Object[] spilledValues;
    public int index;
    public int stage;
    public int savedIndex;
    public Object result;
    public int label;

    public CallContinuation(Resumable continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is ORed in; the lower bits of label are kept as they were.
        this.label |= Integer.MIN_VALUE;
        return SuspendOps.process(null, this);
    }
}
