/*
 * A suspension frame for CollectionMapFlow.emit. On resumption it stores the incoming result, sets
 * the top bit of label and calls emit again with itself, so emit can continue from the saved
 * label.
 */
package app.core;

import app.core.py0;
import app.core.ry0;

public final class EmitContinuation8 extends ry0 {
    public final CollectionMapFlow collector;
    public Object result;
    public int label;

    public EmitContinuation8(CollectionMapFlow collectionMapFlow, py0 continuation) {
        super(continuation);
        this.collector = collectionMapFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
