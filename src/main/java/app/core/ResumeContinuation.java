/*
 * Stores the resumed value and re-enters the owner's animateTo, passing itself so its fields carry
 * state across the call.
 */
package app.core;

// Coroutine continuation that resumes AnchoredDragState.animateTo
public final class ResumeContinuation extends ContinuationBase {
    public AnchorEnum target;
    public final AnchoredDragState owner;
    public Object result;
    public int stateFlags;

    public ResumeContinuation(AnchoredDragState owner, ContinuationBase ctx) {
        super(ctx);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower flag bits.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.animateTo(null, false, this);
    }
}
