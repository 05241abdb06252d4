/*
 * Continuation frame for a suspending loop over an iterator: invokeSuspend records the resumed
 * value, sets the sign bit of resumeState, and calls ft8.y again with this frame.
 */
package app.core;

import app.core.ft8;
import app.core.py0;
import app.core.ry0;
import java.util.Iterator;

public final class IteratorSuspend extends ry0 {
    public int index;
    public Iterator iterator;
    public Object lastValue;
    public int resumeState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastValue = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return ft8.y(null, this);
    }

    public IteratorSuspend(py0 continuation) {
        super(continuation);
    }
}
