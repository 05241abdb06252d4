/*
 * Continuation that stores the resumed value, sets the sign bit of state while keeping its other
 * bits, and re-enters the owning TaggedFlowCollector's collect with itself.
 */
package app.core;

public final class FlowCollectContinuation extends ContinuationBase {
    public Object result;
    public int state;
    public final TaggedFlowCollector flow;

    public FlowCollectContinuation(TaggedFlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
