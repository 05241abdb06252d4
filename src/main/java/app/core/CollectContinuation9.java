/*
 * Holds the resume state of a suspended CombinedFlow.collect call, namely the last result and a
 * label, and on resume it calls collect again, passing itself as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

/* Continuation state for CombinedFlow.collect. */
public final class CollectContinuation9 extends ContinuationBase {

    public final CombinedFlow flow;

    public Object result;

    public int label;

    public CollectContinuation9(CombinedFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
