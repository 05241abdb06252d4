package app.core;

/** The now-playing sheet's motion as its dismiss action reads it (ComputeTask kind 13): the pager whose current anchor it settles on. */
public final class AnimationHandle implements StateValue {
    public final PagerState driver;

    public AnimationHandle(PagerState driver) {
        this.driver = driver;
        this.animatable = null;
    }

    /** An Animatable's value as a state (Animatable.asState(), LyricsVerseLayout's handle); null for the pager form. */
    public final Animatable2 animatable;

    public AnimationHandle(Animatable2 animatable) {
        this.driver = null;
        this.animatable = animatable;
    }

    /** The animatable's current value. */
    public Object getValue() {
        return animatable.getValue();
    }
}
