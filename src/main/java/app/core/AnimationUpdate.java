package app.core;

import kotlin.jvm.functions.Function1;

/**
 * A per-frame step of a swipe animation; kind 0 watches the anchor on its way to target and marks
 * the swipe dismissed once it has come down to 0. Kind 1 is the layer of PlayerControls' lyrics overlay: it sits its
 * padding down and slides further down by the part of the lyrics panel that is not out.
 */
public final class AnimationUpdate implements Function1<Object, kotlin.Unit> {
    public final Object target;
    public final Object owner;
    public final byte kind;

    public AnimationUpdate(Object target, Object owner, byte kind) {
        this.target = target;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object frame) {
        if (kind == 1) {
            Animatable3 layer = (Animatable3) frame;
            float out = MathUtils.clamp(((SwipeAnimationState) target).getPosition(), 0.0F, 1.0F);
            layer.setTranslationY((Float) owner + (1.0F - out) * Float.intBitsToFloat((int) layer.getSize()));
            return kotlin.Unit.INSTANCE;
        }
        Animatable2 anchor = (Animatable2) frame;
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
