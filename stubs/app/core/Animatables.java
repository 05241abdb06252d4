package app.core;

// Stand-in for Compose's remember { Animatable(initialValue) } as HomeScreenKt inlines it: a new FloatAnimator,
// stored in the slot the caller just read empty.
public final class Animatables {
    private Animatables() {
    }

    public static FloatAnimator animatable(float initialValue, Object composer) {
        FloatAnimator animator = new FloatAnimator(initialValue);
        ((ComposerImpl) composer).updateRememberedValue(animator);
        return animator;
    }
}
