/*
 * Holds the resumption state of a suspending call on a Host. On resume it stores the result, sets
 * the sign bit of label, and re-enters continueWith with itself, so the call can continue from
 * this object.
 */
package app.core;

public final class OwnerContinuation extends ContinuationBase {
    public final Host owner;
    public Object result;
    public int label;

    public OwnerContinuation(Host owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.continueWith(null, this);
    }
}
