package app.core;

// Stand-in for com.google.firebase.components.ComponentContainer: hands a component factory the
// dependency registered under a key; and Compose's default spring under the name a settle calls it by.
public interface ComponentContainer {
    Object get(Object key);

    /** Compose's spring() with its defaults, under the name a settle (SuspendStepLambda kind 8) calls it by. */
    static Object defaultSpring() {
        return androidx.compose.animation.core.AnimationSpecsKt.spring(1f, 1500f, null);
    }
}
