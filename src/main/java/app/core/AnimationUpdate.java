package app.core;

import kotlin.jvm.functions.Function1;

/**
 * A per-frame step of a swipe animation; kind 0 watches the anchor on its way to target and marks
 * the swipe dismissed once it has come down to 0.
 */
public final class AnimationUpdate implements Function1<Animatable2, kotlin.Unit> {
    public final Object target;
    public final Object owner;
    public final byte kind;

    public AnimationUpdate(Object target, Object owner, byte kind) {
        this.target = target;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Animatable2 anchor) {
        if (kind != 0) {
            throw new IllegalStateException("AnimationUpdate kind " + kind + " has no body");
        }
        // isDismissed is cleared whenever a swipe starts or heads above 0; this is where it is set.
        if ((Float) target == 0.0F && anchor.getValue() == 0.0F) {
            ((SwipeAnimationState) owner).isDismissed.setValue(Boolean.TRUE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
