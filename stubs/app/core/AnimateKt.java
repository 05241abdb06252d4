package app.core;

// Stand-in for androidx.compose.animation.core.animateFloatAsState under the name VerseListComposable calls.
public final class AnimateKt {
    private AnimateKt() {
    }

    public static StateValue animateFloat(float target, AnimSpec spec, String label, Object composer, int changed) {
        return (StateValue) FloatAnimations.animateFloat(target, spec, label, composer, changed);
    }
}
