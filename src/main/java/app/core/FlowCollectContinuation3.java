/*
 * Suspended state for CollectionMapFlow.emit. Resuming records the result, sets the sign bit of
 * label and re-enters emit with a null value and this continuation.
 */
package app.core;

public final class FlowCollectContinuation3 extends ContinuationBase {
    public Object result;
    public int label;
    public final CollectionMapFlow this$0;

    public FlowCollectContinuation3(CollectionMapFlow collectionMapFlow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = collectionMapFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
