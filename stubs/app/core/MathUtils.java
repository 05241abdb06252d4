package app.core;

// Stand-in for small helpers under the name the files use: kotlin.ranges coerceIn and the Compose effects
// (LaunchedEffect, SideEffect), which run on the composer.
public final class MathUtils {
    /** The text field's default key mapping (see KeyBindings). */
    public static final KeyBindings defaultBindings = new KeyBindings();

    private MathUtils() {
    }

    /** A preferences entry, or fallback while it is not set. */
    public static Object get(PrefsEditor prefs, Object key, Object fallback) {
        Object value = prefs.get(key);
        return value != null ? value : fallback;
    }

    /** value limited to [min, max]. */
    public static float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static float clampFloat(float value, float min, float max) {
        return clamp(value, min, max);
    }

    /** The changed bits of parameter slot (3 bits a slot, after bit 0): bits 1 = same, 2 = different. */
    public static int bitsForSlot(int bits, int slot) {
        return bits << (slot * 3 + 1);
    }

    /** The ints from start up to, not including, end (kotlin's until). */
    public static IntInterval createRange(int start, int end) {
        return new IntInterval(start, end - 1);
    }

    /** value limited to [min, max]. */
    public static double clampDouble(double value, double min, double max) {
        return EffectRunner.clamp(value, min, max);
    }

    /** value limited to [min, max]. */
    public static int clampInt(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }

    /** value limited to [min, max] (Kotlin's coerceIn on ints). */
    public static int clamp(int value, int min, int max) {
        return clampInt(value, min, max);
    }

    /**
     * Compose's composableLambda(key, block): the body wrapped once per call site and remembered;
     * later compositions keep the wrapper and give it the new body.
     */
    /** composableLambda under the name PlaylistRowContent calls. */
    public static ComposableLambdaImpl wrapLambda(int key, Object block, Object composer) {
        return composableLambda(key, block, composer);
    }

    public static ComposableLambdaImpl composableLambda(int key, Object block, Object composer) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startReplaceableGroup(key);
        Object remembered = c.rememberedValue();
        ComposableLambdaImpl lambda;
        if (remembered == ComposerConstants.EMPTY) {
            lambda = new ComposableLambdaImpl(key, true, (LambdaBlock) block);
            c.updateRememberedValue(lambda);
        } else {
            lambda = (ComposableLambdaImpl) remembered;
            lambda.update((LambdaBlock) block);
        }
        c.endReplaceableGroup();
        return lambda;
    }

    /** Spacer(modifier): an empty layout node that only takes up the room its modifier gives it. */
    public static void spacer(Object composer, Modifier2 modifier) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startNode();
        if (c.getInserting()) {
            c.createNode(ComposeViewNode.factory);
        } else {
            c.useNode();
        }
        c.apply(Modifier2.orEmpty(modifier), ComposeViewNode.SET_MODIFIER);
        c.endNode();
    }

    /**
     * Opens a replaceable group (key) and puts a spacer of the given height first in it; the caller composes the
     * rest of the group and ends it (every caller ends it with endReplaceableGroup(false)).
     */
    public static void groupSpacer(Object composer, int key, Modifier2 modifier, float height, Object sameComposer) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startReplaceableGroup(key);
        spacer(c, Padding.height(modifier, height));
    }

    /** Closes the group being composed (a node group when isNode), then adds a spacer of the given height after it. */
    public static void closeThenSpacer(Object composer, boolean isNode, Modifier2 modifier, float height, Object sameComposer) {
        ComposerImpl c = (ComposerImpl) composer;
        c.endReplaceableGroup(isNode);
        spacer(c, Padding.height(modifier, height));
    }

    /** LaunchedEffect(key) { block }. */
    public static void launchedEffect(Object composer, Object block, Object key) {
        ((ComposerImpl) composer).launchedEffect(block, key);
    }

    /** LaunchedEffect(key) { block } under the name and argument order BarChart calls it by. */
    public static void runEffect(Object composer, Function22 block, Object key) {
        launchedEffect(composer, block, key);
    }

    /** LaunchedEffect(key) { block } for an effect body typed as an EffectFunction (UiBlock's colour follow). */
    public static void runEffect(Object composer, EffectFunction block, Object key) {
        launchedEffect(composer, block, key);
    }

    /** rememberComposableLambda(key, block). */
    public static ComposableLambdaImpl rememberComposableLambda(int key, Object block, Object composer) {
        return composableLambda(key, block, composer);
    }

    public static void LaunchedEffect(Object composer, Object block, Object key) {
        launchedEffect(composer, block, key);
    }

    /** SideEffect { effect }. */
    public static void sideEffect(Callback effect, Object composer) {
        ((ComposerImpl) composer).sideEffect(effect);
    }

    /** rememberCoroutineScope's scope (the caller remembers it): cancelled when it leaves the composition. */
    public static LayoutProvider rememberScope(Object composer) {
        ComposerImpl c = (ComposerImpl) composer;
        if (c.effectScope == null) {
            throw new IllegalStateException("rememberCoroutineScope outside a hosted composition");
        }
        return new CompositionScope(c.effectScope);
    }

    /** rememberCoroutineScope under the name LyricsVerseLayout calls (it casts the scope to EffectScope). */
    public static EffectScope rememberCoroutineScope(Object composer) {
        return (EffectScope) rememberScope(composer);
    }

    /** LaunchedEffect with one, two, three or many keys under the names and argument orders LyricsVerseLayout calls. */
    public static void launchedEffect1(Object composer, Object block, Object key) {
        ((ComposerImpl) composer).launchedEffect(block, key);
    }

    /** LaunchedEffect(key1, key2) { block } under the name and argument order HomeScreenKt calls it by. */
    public static void launchedEffect(Object key1, Object key2, Object block, Object composer) {
        launchedEffect2(key1, key2, block, composer);
    }

    public static void launchedEffect2(Object key1, Object key2, Object block, Object composer) {
        ((ComposerImpl) composer).launchedEffect(block, key1, key2);
    }

    public static void launchedEffect3(Object key1, Object key2, Object key3, Object block, Object composer) {
        ((ComposerImpl) composer).launchedEffect(block, key1, key2, key3);
    }

    public static void launchedEffectN(Object[] keys, Object block, Object composer) {
        ((ComposerImpl) composer).launchedEffect(block, keys);
    }

    /** LaunchedEffect(key1, key2) { block }. */
    public static void launchedEffectPair(Object key1, Object key2, Object block, Object composer) {
        ((ComposerImpl) composer).launchedEffect(block, key1, key2);
    }

    /** BackHandler(enabled, onBack): while enabled, a back press runs onBack. Mask bit 1 defaults enabled (true). */
    public static void backHandler(boolean enabled, Callback onBack, Object composer, int changed, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        Object remembered = c.rememberedValue();
        if (remembered == EmptyValues.EMPTY) {
            remembered = new BackCallback((BaseActivity) c.consume(AndroidLocals.localContext));
            c.updateRememberedValue(remembered);
        }
        BackCallback callback = (BackCallback) remembered;
        callback.enabled = (defaults & 1) != 0 || enabled;
        callback.onBack = onBack;
    }

    /** value held within [min, max]. */
    public static long clamp(long value, long min, long max) {
        return value < min ? min : Math.min(value, max);
    }

    /** value held within [min, max]. */
    public static double clamp(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int coerceInInt(int value, int min, int max) {
        return coerceIn(value, min, max);
    }

    public static long coerceInLong(long value, long min, long max) {
        return coerceIn(value, min, max);
    }

    public static float coerceInFloat(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static int coerceIntIn(int value, int min, int max) {
        return coerceIn(value, min, max);
    }

    public static double coerceIn(double value, double min, double max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** coerceIn for floats (DispatchFunction4's progress line). */
    public static float coerceIn(float value, float min, float max) {
        return coerceInFloat(value, min, max);
    }

    /** The value held within [min, max] (kotlin's coerceIn). */
    public static int coerceIn(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** coerceIn for longs: value brought within min..max. */
    public static long coerceIn(long value, long min, long max) {
        return clamp(value, min, max);
    }

    /**
     * Play services' own resource id for a named notification default (e.g. "pauseDrawableResId").
     * The Cast framework's drawables and strings are not part of the stand-in, so every name has none (0).
     */
    public static int resourceId(String name) {
        name.getClass();
        return 0;
    }

    /** DisposableEffect(key) { effect } with the key first, as some files call it. */
    public static void runEffect(Object key, kotlin.jvm.functions.Function1 effect, Object composer) {
        Effects.disposableEffect(key, effect, composer);
    }

    /** LaunchedEffect(key1, key2) { block } with the keys first. */
    public static void runEffect(Object key1, Object key2, kotlin.jvm.functions.Function2 block, Object composer) {
        launchedEffectPair(key1, key2, block, composer);
    }

    /** Kotlin's start until end: start up to end - 1, by 1. */
    public static IntStep rangeUntil(int start, int end) {
        return new IntStep(start, end - 1, 1);
    }

    /** Kotlin's range step n: the same first, by n, last lined up on the step (Kotlin's last element). */
    public static IntStep step(IntStep range, int step) {
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        int s = range.step > 0 ? step : -step;
        int first = range.first;
        int last = range.last;
        if (s > 0 && first < last) {
            last = last - (int) Math.floorMod((long) last - first, (long) s);
        } else if (s < 0 && first > last) {
            last = last + (int) Math.floorMod((long) first - last, (long) -s);
        }
        return new IntStep(first, last, s);
    }

    /** rememberCoroutineScope under the name the playlist page calls. */
    public static LayoutProvider createProvider(Object composer) {
        return rememberScope(composer);
    }

    /** start until end (createRange). */
    public static IntInterval range(int start, int end) {
        return createRange(start, end);
    }

    /** rememberComposableLambda under the name the playlist page calls. */
    public static ComposableLambdaImpl composableBlock(int key, Object block, Object composer) {
        return composableLambda(key, block, composer);
    }

    /** composableLambda under the name NoticeContentLambda kind 18 remembers its surface's content by. */
    public static ComposableLambdaImpl rememberLambda(int key, Object block, Object composer) {
        return composableLambda(key, block, composer);
    }
}
