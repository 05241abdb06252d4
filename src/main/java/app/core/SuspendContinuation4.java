/*
 * Holds a suspended Launcher.execute call between suspension and resumption: the fields keep its
 * locals and progress, and resuming re-enters execute with this frame.
 */
package app.core;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation4 extends SuspendFrame {
    public ValueCollector collector;
    public RequestSource source;
    public List items;
    public TargetNode target;
    public ExecuteResult state;
    public int count;
    public Object result;
    public int savedIndex;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's sign bit before re-entry; the null arguments leave these fields as the only
        // state that call receives.
        this.label |= Integer.MIN_VALUE;
        return Launcher.execute(null, null, null, null, this);
    }

    public SuspendContinuation4(Continuation completion) {
        super(completion);
    }
}
