package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A graphics layer block over an animated value (UiBlock kind 0): kind 14 fades the video layer in, its alpha the value. */
public final class AnimationAction implements Function1 {
    public final Animatable2 animatable;
    public final byte kind;

    public AnimationAction(Animatable2 animatable, byte kind) {
        this.animatable = animatable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        ((Animatable3) layer).setAlpha(animatable.getValue());
        return Unit.INSTANCE;
    }
}
