/*
 * Holds the suspended state of StatsCollector.emit. The label and spilled fields record where emit
 * stopped, and invokeSuspend stores the resumed result, marks the label and re-enters emit with
 * this frame.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class EmitContinuation2 extends ContinuationBase {
    public final StatsCollector source;
    public Object result;
    public int label;
    public Object spilledValue;
    public EmitTarget spilledTarget;
    public int spilledIndex;

    public EmitContinuation2(StatsCollector statsCollector, Continuation continuation) {
        super(continuation);
        this.source = statsCollector;
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
