/*
 * Resumes a suspended DistinctCollector.emit call: it stores the resumed value, sets the label's
 * sign bit, then re-enters emit, passing itself as the continuation.
 */
package app.core;

import app.core.py0;

public final class EmitContinuation extends ContinuationBase {

    public final DistinctCollector flow;

    public Object result;

    public int label;

    public EmitContinuation(DistinctCollector flow, py0 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object v) {
        this.result = v;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
