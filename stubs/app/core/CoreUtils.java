package app.core;

import kotlin.coroutines.CoroutineContext;

// Stand-in for small Kotlin and Compose helpers called under these names: CoroutineContext.plus and the
// Animatable(initialValue, visibilityThreshold) factory.
public final class CoreUtils {
    private CoreUtils() {
    }

    /** first + second: a context holding the elements of both, second's winning on the same key. */
    public static CoroutineContext combineContexts(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    /** An Animatable starting at initialValue that counts as arrived within visibilityThreshold. */
    public static Animatable2 clampFloat(float initialValue, float visibilityThreshold) {
        return new Animatable2(initialValue, visibilityThreshold);
    }
}
