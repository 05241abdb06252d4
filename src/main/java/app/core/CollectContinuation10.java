/*
 * Stores the state of a suspended call to the collector's collect, so the coroutine can re-enter
 * that method on resume.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class CollectContinuation10 extends ContinuationBase {
    public Object result;
    public int label;
    public final TaggedFlowCollector collector;

    public CollectContinuation10(TaggedFlowCollector taggedFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = taggedFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting label's sign bit lets collect tell a resumption from a fresh call; the resumed
        // value is kept in result first.
        this.label |= Integer.MIN_VALUE;
        return this.collector.collect(null, this);
    }
}
