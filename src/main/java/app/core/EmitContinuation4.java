/*
 * Continuation for FlowEmitter.emit, keeping the emitter that created it so invokeSuspend can
 * re-enter emit with itself.
 */
package app.core;

import app.core.py0;
import app.core.ry0;

public final class EmitContinuation4 extends ry0 {
    public Object L$0;
    public int label;
    public final FlowEmitter emitter;
    public Object result;

    public EmitContinuation4(FlowEmitter flowEmitter, py0 continuation) {
        super(continuation);
        this.emitter = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before emit is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
