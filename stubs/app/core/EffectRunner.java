package app.core;

// Stand-in for Compose's LaunchedEffect, BackHandler and vertical scrolling (rememberScrollState, Modifier.verticalScroll), and for
// Kotlin's coerceIn and until under the names FileWriter calls.
// The scroll state is the scroll offset in pixels; the runtime lays out unscrolled.
public final class EffectRunner {
    private EffectRunner() {
    }

    /** A new paint (Compose's Paint()) under the name the text cursor's drawing makes it by. */
    public static ColorState K() {
        return new ColorState();
    }

    /** K under the name ModifierLayoutCoordinator makes its paint by. */
    public static ColorState createColorState() {
        return K();
    }

    /** LaunchedEffect(key1, key2, key3, block): the block runs again whenever a key changes. */
    public static void run(Object key1, Object key2, Object key3, kotlin.jvm.functions.Function2 block, Composer composer) {
        ((ComposerImpl) composer).launchedEffect(block, key1, key2, key3);
    }

    /** SideEffect { effect } under the raw name the keep layer calls. */
    public static void P(ClickAction effect, Object composer) {
        mz8.P(effect, composer);
    }

    public static void backHandler(boolean enabled, Callback onBack, Object composer, int changed, int defaults) {
        MathUtils.backHandler(enabled, onBack, composer, changed, defaults);
    }

    /** Spacer(modifier). */
    public static void spacer(Object composer, Modifier2 modifier) {
        MathUtils.spacer(composer, modifier);
    }

    public static MutableIntState rememberScrollState(Object composer) {
        ComposerImpl c = (ComposerImpl) composer;
        Object remembered = c.rememberedValue();
        if (remembered == EmptyValues.a) {
            remembered = new IntStateHolder(0);
            c.updateRememberedValue(remembered);
        }
        return (MutableIntState) remembered;
    }

    public static Modifier2 verticalScroll(Modifier2 base, MutableIntState state, boolean enabled) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("verticalScroll", state, enabled));
    }

    /** value.coerceAtLeast(minimum) for comparable values. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Comparable coerceAtLeast(Comparable value, Comparable minimum) {
        return value.compareTo(minimum) < 0 ? minimum : value;
    }

    /** rememberComposableLambda(key, block) under the name the video player calls. */
    public static ComposableLambdaImpl rememberComposableLambda(int key, Object block, Object composer) {
        return MathUtils.composableLambda(key, block, composer);
    }

    /** DisposableEffect(key) { effect } with the effect as a ComposeFunction; it hands back the disposer. */
    public static void disposableEffect(Object key, ComposeFunction effect, Object composer) {
        Effects.disposableEffect(key, effect::invoke, composer);
    }

    /** coerceIn for ints: value brought within min..max. */
    public static int clamp(int value, int min, int max) {
        return MathUtils.clampInt(value, min, max);
    }

    public static float clamp(float value, float min, float max) {
        return MathUtils.clamp(value, min, max);
    }

    public static double clamp(double value, double min, double max) {
        return value < min ? min : (value > max ? max : value);
    }

    /** Kotlin's coerceIn for floats: value brought within min..max. */
    public static float coerceIn(float value, float min, float max) {
        return MathUtils.clamp(value, min, max);
    }

    /** value kept within min..max (Kotlin's coerceIn for ints). */
    public static int coerceIn(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    /** coroutineScope { block }: the block run in the given scope (MultiStepCoroutine's drag, in its gesture scope). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object runScoped(Object scope, kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return block.invoke(scope, continuation);
    }

    /** start until end: the ints from start up to end, end left out, walked by an IntRangeIterator. */
    public static Iterable<Integer> until(int start, int end) {
        return () -> new IntRangeIterator(start, end - 1);
    }
}
