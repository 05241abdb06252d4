package app.core;

// Stand-in for Compose's animateFloatAsState under the obfuscated name some files call (a); AnimationHelpers
// animates, and the state is read through ek6.
public final class pi {
    private pi() {
    }

    public static ek6 a(float target, AnimSpec spec, String label, Object composer, int changed) {
        ObservedState state = AnimationHelpers.animateFloat(target, spec, label, composer, changed);
        return state::getValue;
    }
}
