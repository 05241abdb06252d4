/*
 * Continuation for LibraryRepository.getLastPlayedAt that stores the resume value and calls that
 * method again when resumed.
 */
package app.core;

public final class SuspendResultWrapper extends ContinuationBase {
    public Object result;
    public int label;
    public final LibraryRepository owner;

    public SuspendResultWrapper(LibraryRepository owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the first argument and this object as the continuation, so the stored
        // result field is how the resumed value reaches the method.
        return this.owner.getLastPlayedAt(null, this);
    }
}
