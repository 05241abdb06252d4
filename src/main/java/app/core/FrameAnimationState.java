/*
 * Continuation object for owner.animate that holds time, scale, friction, velocity and value
 * fields and calls back into animate when resumed.
 */
package app.core;

public final class FrameAnimationState extends ContinuationBase {
    public long elapsedNanos;
    public float friction;
    public float velocity;
    public float scaleCurrent;
    public float scaleEnd;
    public float scaleStart;
    public long frameTimeNanos;
    public Object rawInput;
    public int stateFlags;
    public float valueEnd;
    public float valueStart;
    public final AnimationOwner owner;

    public FrameAnimationState(AnimationOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object val) {
        // The resume value is kept in a field because the call below passes only zero literals and
        // this object, so animate can reach that value only through this continuation.
        this.rawInput = val;
        // Marks this continuation as being resumed.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.animate(0L, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, this);
    }
}
