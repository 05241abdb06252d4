/*
 * Suspend frame for a pending emit on the collection flow. On resume it stores the result, sets
 * the sign bit of label to mark the call as resumed, and calls emit again with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class CollectContinuation11 extends ContinuationBase
{
    public Object result;
    public int label;
    public final CollectionMapFlow collector;
    
    public CollectContinuation11(final CollectionMapFlow collector, final Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
