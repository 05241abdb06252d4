package app.core;

// Stand-in under an obfuscated name for Compose helpers the files call through it: q0 is
// composableLambda(key, block), Q is Spacer(modifier), G LaunchedEffect(key) { block }, D DisposableEffect(key),
// B BackHandler(enabled, onBack), P SideEffect { effect } and f0 rememberCoroutineScope's scope.
public final class mz8 {
    private mz8() {
    }

    /** The fourth of the (modifier, content) layouts ComposeDispatchLambda restarts (no body in any file): as hc1.d. */
    public static void N(gc4 modifier, zr0 content, at0 composer, int changed) {
        hc1.d(modifier, content, composer, changed);
    }

    /** The fifth of the (modifier, content) layouts ComposeDispatchLambda restarts (no body in any file): as hc1.d. */
    public static void M(gc4 modifier, zr0 content, at0 composer, int changed) {
        hc1.d(modifier, content, composer, changed);
    }

    public static ComposableLambdaImpl q0(int key, Object block, Object composer) {
        return MathUtils.composableLambda(key, block, composer);
    }

    public static void Q(Object composer, Modifier2 modifier) {
        MathUtils.spacer(composer, modifier);
    }

    /** Kotlin's start until end: the ints from start up to end, end left out, step 1. */
    public static ez2 v0(int start, int end) {
        return new ez2(kotlin.ranges.RangesKt.until(start, end));
    }

    /** Kotlin's progression step n: the same ints taken every n. */
    public static ez2 t0(ez2 range, int step) {
        return new ez2(kotlin.ranges.RangesKt.step(range.progression, step));
    }

    public static void G(Object composer, Object block, Object key) {
        MathUtils.launchedEffect(composer, block, key);
    }

    public static void D(Object key, kotlin.jvm.functions.Function1 effect, Object composer) {
        Effects.disposableEffect(key, effect, composer);
    }

    public static void B(boolean enabled, Callback onBack, Object composer, int changed, int defaults) {
        MathUtils.backHandler(enabled, onBack, composer, changed, defaults);
    }

    /** coerceIn(value, min, max). */
    public static float Z(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /** coerceIn(value, min, max) for ints. */
    public static int a0(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** maxOf(a, b). */
    public static Comparable X(Comparable a, Comparable b) {
        return a.compareTo(b) >= 0 ? a : b;
    }

    public static void P(Callback effect, Object composer) {
        MathUtils.sideEffect(effect, composer);
    }

    public static LayoutProvider f0(Object composer) {
        return MathUtils.rememberScope(composer);
    }

    /** rememberScrollState(). */
    public static MutableIntState r0(Object composer) {
        return EffectRunner.rememberScrollState(composer);
    }

    /** Modifier.verticalScroll(state, enabled). */
    public static Modifier2 s0(gc4 base, MutableIntState state, boolean enabled) {
        return EffectRunner.verticalScroll((Modifier2) base, state, enabled);
    }
    /** LaunchedEffect(key1, key2) { block }. */
    public static void H(Object key1, Object key2, Object block, Object composer) {
        MathUtils.launchedEffect(key1, key2, block, composer);
    }
}
