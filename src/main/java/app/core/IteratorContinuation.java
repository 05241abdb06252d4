package app.core;

import app.core.py0;
import app.core.ry0;

import java.util.Iterator;

/**
 * A suspension frame for ValueCollector.emitList that carries a SyncManager and an Iterator for
 * emitList to use across resumptions.
 */
public final class IteratorContinuation extends ry0 {
    public SyncManager state;
    public Iterator iterator;
    public final ValueCollector owner;
    public Object result;
    public int label;

    public IteratorContinuation(ValueCollector valueCollector, py0 continuation) {
        super(continuation);
        this.owner = valueCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as resumed before emitList is re-entered with it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emitList(null, this);
    }
}
