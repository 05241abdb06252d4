package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The now-playing screen's layer blocks (kind 5 the counter's, 6 the gradient's, 7 a video's, 8 the backdrop's): each
 * layer fades with the song film's fade-out, its alpha the film follower's value of Film.rampOut, as the artwork layers
 * (SuspendLambda3 kind 23) take it.
 */
public final class CaptureLambda implements Function1<Object, Object> {
    public final Function1 filmFollower;
    public final byte kind;

    public CaptureLambda(Function1 filmFollower, byte kind) {
        this.filmFollower = filmFollower;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        Function1<Object, Object> rampOut = progress -> Film.rampOut(((Number) progress).floatValue());
        ((Animatable3) layer).setAlpha(((Number) filmFollower.invoke(rampOut)).floatValue());
        return UnitValue.INSTANCE;
    }
}
