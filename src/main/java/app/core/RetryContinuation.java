/*
 * Suspension frame for RequestClient.handle. On resumption it stores the result, sets the sign bit
 * of label and re-enters handle with itself.
 */
package app.core;

public final class RetryContinuation extends ContinuationBase {
    public final RequestClient owner;
    public FlowHandle flow;
    public Object result;
    public int label;

    public RetryContinuation(RequestClient owner_, ContinuationBase completion) {
        super(completion);
        owner = owner_;
    }

    @Override
    public final Object invokeSuspend(Object result_) {
        result = result_;
        label |= Integer.MIN_VALUE;
        return owner.handle(this);
    }
}
