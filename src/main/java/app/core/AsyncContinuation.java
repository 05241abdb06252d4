/*
 * Continuation for DrawPath.resume: invokeSuspend stores the resumed result, sets the sign bit of
 * label, and re-enters resume passing itself.
 */
package app.core;

import app.core.py0;
import app.core.ry0;

public final class AsyncContinuation extends ry0 {
    public ShareHandler L$0;
    public Holder source;
    public Object result;
    public int label;

    public AsyncContinuation(py0 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DrawPath.resume(null, this);
    }
}
