/*
 * Suspension frame for collecting a Flow2; its fields keep the collector, state, index and result
 * across suspensions.
 */
package app.core;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class CollectingContinuation extends ContinuationBase {
    public final Flow2 flow;
    public FlowCollector collector;
    public FlowCollectState state;
    public int index;
    public Object result;
    public int label;

    public CollectingContinuation(Flow2 flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumed call before collect is re-entered
        // with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
