/*
 * Continuation that stores the value it is resumed with in resultMarker, sets the sign bit
 * (0x80000000) of result, and re-enters SuspendingOwner.execute with itself.
 */
package app.core;

public final class OwnerContinuation2 extends ry0 {
    public final SuspendingOwner owner;
    public int result;
    public Object resultMarker;

    public OwnerContinuation2(SuspendingOwner receiver0, ry0 continuation) {
        super(continuation);
        this.owner = receiver0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultMarker = obj;
        int i = this.result | 0x80000000;
        this.result = i;
        return this.owner.execute(this);
    }
}
