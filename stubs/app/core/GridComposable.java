package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Stand-in for Compose runtime and foundation entry points under the name the player files call them by:
// composableLambda, Spacer, LaunchedEffect (one or two keys), DisposableEffect (one or two keys),
// rememberCoroutineScope, and kotlin's coerceIn.
public final class GridComposable {
    private GridComposable() {
    }

    public static ComposableLambdaImpl composableLambda(int key, Object block, Composer composer) {
        return MathUtils.composableLambda(key, block, composer);
    }

    public static void Spacer(Composer composer, Modifier2 modifier) {
        MathUtils.spacer(composer, modifier);
    }

    /** LaunchedEffect(key) { block }. */
    public static void effect(Composer composer, Function2 block, Object key) {
        ((ComposerImpl) composer).launchedEffect(block, key);
    }

    /** LaunchedEffect(key1, key2) { block }. */
    public static void effectWithKeys(Object key1, Object key2, Function2 block, Composer composer) {
        ((ComposerImpl) composer).launchedEffect(block, key1, key2);
    }

    /** DisposableEffect(key) { effect }. */
    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        Effects.disposableEffect(key, effect, composer);
    }

    /** DisposableEffect(key1, key2) { effect }: one key made of both. */
    public static void disposableEffectWithKeys(Object key1, Object key2, Function1 effect, Composer composer) {
        Effects.disposableEffect(java.util.Arrays.asList(key1, key2), effect, composer);
    }

    public static LayoutProvider rememberScope(Composer composer) {
        return MathUtils.rememberScope(composer);
    }

    public static long coerceIn(long value, long min, long max) {
        return MathUtils.coerceIn(value, min, max);
    }
}
