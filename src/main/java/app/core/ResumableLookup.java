/*
 * Holds the resumption state for SyncManager.isKept. It keeps a mutex and a key across suspension,
 * records the result on resume, sets the sign bit of label, and re-enters isKept with itself.
 */
package app.core;

public final class ResumableLookup extends ContinuationBase {
    public final SyncManager owner;
    public Object result;
    public int label;
    public kotlinx.coroutines.sync.Mutex entry;
    public String key;

    public ResumableLookup(SyncManager owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.isKept(null, this);
    }
}
