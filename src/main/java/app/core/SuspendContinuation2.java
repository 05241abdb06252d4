/*
 * Holds per-call state for SuspendOperation.execute and re-enters it when resumed. invokeSuspend
 * stores the resume value in result and sets the sign bit of label, keeping the lower bits; for
 * example, 2 becomes 0x80000002.
 */
package app.core;

public final class SuspendContinuation2 extends ContinuationBase {
    public CollectorHandle collector;
    public int label;
    public final SuspendOperation owner;
    public Object result;
    public Object savedValue;
    public SourceFlow sourceFlow;
    public ValueHolder valueA;
    public ValueHolder valueB;
    public ValueHolder valueC;
    public ValueHolder valueD;

    public SuspendContinuation2(SuspendOperation operation, ContinuationBase completion) {
        super(completion);
        this.owner = operation;
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes nulls for the four leading arguments and this object as the last, so execute
        // receives its saved state through this continuation.
        return this.owner.execute(null, null, null, null, this);
    }
}
