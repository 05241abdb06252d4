/*
 * Continuation for CollectionMapFlow.emit: invokeSuspend saves the resumed result, sets the sign
 * bit of label to mark a resumption, and re-enters emit with a null value and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class CollectionMapFlowContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final CollectionMapFlow emitter;

    public CollectionMapFlowContinuation(CollectionMapFlow collectionMapFlow, Continuation continuation) {
        super(continuation);
        this.emitter = collectionMapFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
