/*
 * Resumption continuation for DistinctCollector.emit: invokeSuspend records the result, sets the
 * sign bit of label, and calls emit again with itself so emit can continue from its saved state.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class EmitContinuation5 extends ContinuationBase {
    public Object result;
    public final DistinctCollector this$1;
    public int label;

    public EmitContinuation5(DistinctCollector distinctCollector, Continuation continuation) {
        super(continuation);
        this.this$1 = distinctCollector;
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$1.emit(null, this);
    }
}
