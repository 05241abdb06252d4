package app.core;

// Stand-in for small helpers under the name the files use: kotlin.ranges coerceIn and the Compose effects
// (LaunchedEffect, SideEffect), which run on the composer.
public final class MathUtils {
    private MathUtils() {
    }

    /** value limited to [min, max]. */
    public static float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

    /** LaunchedEffect(key) { block }. */
    public static void launchedEffect(Object composer, Object block, Object key) {
        ((ComposerImpl) composer).launchedEffect(block, key);
    }

    public static void LaunchedEffect(Object composer, Object block, Object key) {
        launchedEffect(composer, block, key);
    }

    /** SideEffect { effect }. */
    public static void sideEffect(Callback effect, Object composer) {
        ((ComposerImpl) composer).sideEffect(effect);
    }
}
