/*
 * Continuation frame for StorageProcessor.processItem. On resume it stores the result, sets the
 * sign bit of state, and re-enters processItem with itself.
 */
package app.core;

public final class CollectContinuation3 extends ContinuationBase {
    public final StorageProcessor owner;
    public Object result;
    public int state;
    public StorageItem stateHolder;
    public int savedInt;

    public CollectContinuation3(StorageProcessor owner, ContinuationBase completion) { super(completion); this.owner = owner; }
    @Override public final Object invokeSuspend(Object result) { this.result = result; this.state |= Integer.MIN_VALUE; return this.owner.processItem(null, this); }
}
