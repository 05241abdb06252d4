package app.core;

// Stand-in for androidx.compose.animation.core's AnimationVector copy() under the name the animation state calls
// it by: a new vector of the same size with the same components.
public final class TransitionFactory {
    private TransitionFactory() {
    }

    public static AnimationVectorBase copy(AnimationVectorBase vector) {
        AnimationVectorBase copy = vector.newZero();
        for (int i = 0; i < copy.size(); i++) {
            copy.set(i, vector.get(i));
        }
        return copy;
    }
}
