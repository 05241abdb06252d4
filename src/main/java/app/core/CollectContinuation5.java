/*
 * Carries the state of a suspended TransformingFlow.collect in public fields: result, label,
 * collector and savedIndex. invokeSuspend stores the resumed value, sets the top bit of label,
 * then re-enters collect with a null collector and this object.
 */
package app.core;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class CollectContinuation5 extends ContinuationBase {

    public Object result;
    public int label;
    public FlowCollector collector;
    public int savedIndex;
    public final TransformingFlow owner;

    public CollectContinuation5(TransformingFlow owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
