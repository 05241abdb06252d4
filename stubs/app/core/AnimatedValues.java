package app.core;

// Stand-in for the shimmer modifier of the empty states' loading button: the animation its owner runs is not
// drawn by the runtime, so the modifier is handed on unchanged.
public final class AnimatedValues {
    private AnimatedValues() {
    }

    public static Modifier2 animate(Modifier2 base, AnimationOwner owner, Composer composer, int changed) {
        return base;
    }
}
