package app.core;

// Stand-in for androidx.compose.animation.core.animateFloatAsState under the name the player files call.
public final class FloatAnimations {
    private FloatAnimations() {
    }

    public static FloatState animateAsState(float target, AnimSpec spec, String label, Composer composer, int changed) {
        return new DerivedState.ReadOnly(AnimationHelpers.animateFloat(target, spec, label, composer, changed));
    }

    /** animateFloatAsState under the name the settings rows call it by. */
    public static FloatState animateFloat(float target, AnimSpec spec, String label, Object composer, int changed) {
        return new DerivedState.ReadOnly(AnimationHelpers.animateFloat(target, spec, label, composer, changed));
    }
}
