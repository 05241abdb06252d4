/*
 * Continuation that owner.process is resumed through: invokeSuspend stores the resumed value in
 * result, sets the sign bit of stateFlags, and re-enters process with a null host and itself,
 * returning that call's value.
 */
package app.core;

import java.util.Iterator;

public final class SuspendContinuation extends ContinuationBase
{
    public int stateFlags;
    public HostRecord host;
    public String key;
    public Iterator iterator;
    public int index;
    public Object result;
    public final EntryProcessor owner;
    
    public SuspendContinuation(final EntryProcessor owner, final ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.process((HostRecord)null, (ContinuationBase)this);
    }
}
