/*
 * Continuation frame for SyncHost.sync that keeps the values needed across a suspension in its
 * fields. On resume it records the result, sets the sign bit of state, and re-enters sync(false,
 * this).
 */
package app.core;

import java.io.Serializable;

public final class CoroutineState extends ContinuationBase {
    public final SyncHost owner;
    public Object result;
    public int state;
    public Holder source;
    public Serializable key;
    public Object first;
    public Object second;
    public int index;
    public boolean flag;

    public CoroutineState(SyncHost owner, ContinuationBase completion) { super(completion); this.owner = owner; }
    @Override public final Object invokeSuspend(Object result) { this.result = result; this.state |= Integer.MIN_VALUE; return this.owner.sync(false, this); }
}
