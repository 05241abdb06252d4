/*
 * Continuation that saves the resumed result in its result field and re-enters
 * CollectionMapFlow.emit with itself as the continuation argument.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class EmitContinuation3 extends ContinuationBase {
    public Object result;
    public int verticalMargin;
    public final CollectionMapFlow flow;

    public EmitContinuation3(CollectionMapFlow collectionMapFlow, Continuation continuation) {
        super(continuation);
        this.flow = collectionMapFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed before re-entering it.
        this.verticalMargin |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
