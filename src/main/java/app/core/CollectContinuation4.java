/*
 * Resumes a suspended collect of TaggedFlowCollector: invokeSuspend stores the resumed value, sets
 * label's sign bit, then calls collect again with itself as the continuation.
 */
package app.core;

public final class CollectContinuation4 extends ContinuationBase {
    public int label;
    public Object result;
    public final TaggedFlowCollector collector;

    public CollectContinuation4(TaggedFlowCollector taggedFlowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = taggedFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.collect(null, this);
    }
}
