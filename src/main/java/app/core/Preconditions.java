package app.core;

/** Failure helpers: each throws, so a caller's code after the call is never reached. */
public final class Preconditions {
    private Preconditions() {
    }

    /** Throws unless on the main thread (SwitchTask kind 3, before the Cast session ends). */
    public static void ensureMainThread() {
        AppUtils4.checkOnMainThread();
    }

    /** Throws IllegalArgumentException with the message. */
    public static void failWith(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws NullPointerException: a value that must be present was null. */
    public static void failNull() {
        throw new NullPointerException();
    }

    /** Throws IllegalArgumentException: a requirement on an argument failed. */
    public static void fail() {
        throw new IllegalArgumentException("Failed requirement.");
    }

    /** Throws IllegalArgumentException with the message (a failed requirement). */
    public static void fail(String message) {
        failWith(message);
    }

    /** Throws IllegalArgumentException with the message. */
    public static void throwIllegalArgument(String message) {
        failWith(message);
    }

    /** The name the window metrics calculator (PreferencesCodec) calls throwIllegalArgument by. */
    public static void illegalArgument(String message) {
        throwIllegalArgument(message);
    }

    /** Throws UnsupportedOperationException: a frozen list was asked to change. */
    public static void onImmutable() {
        throw new UnsupportedOperationException();
    }

    /** Throws IllegalArgumentException: a copy was asked for less room than the list holds. */
    public static void onBadCapacity() {
        throw new IllegalArgumentException();
    }

    /** Throws UnsupportedOperationException: the value is of a kind the caller can't handle. */
    public static void failUnsupported() {
        throw new UnsupportedOperationException();
    }

    /** Compose's Density(density): the given density with font scale 1. */
    public static ElevationSpec create(float density) {
        return new ElevationSpec(density, 1.0f);
    }

    /** Compose's Density(density): font scale 1. */
    public static FixedDensity densityOf(float density) {
        return new FixedDensity(density);
    }

    /** Animatable(initialValue, visibilityThreshold) under the name LyricsVerseLayout calls. */
    public static Animatable2 animatable(float initialValue, float visibilityThreshold) {
        return new Animatable2(initialValue, visibilityThreshold);
    }

    /** Modifier.graphicsLayer(block) under the name LyricsVerseLayout calls. */
    public static Modifier2 graphicsLayer(Modifier2 base, ComposeFunction block) {
        return ClipModifiers.graphicsLayer(base, block);
    }

    /** Modifier.onGloballyPositioned(onPlaced) under the name HomeScreenKt's banner calls: kept on the chain. */
    public static Modifier2 layoutCallback(UiModifier base, kotlin.jvm.functions.Function1 onPlaced) {
        return Modifier2.orEmpty((Modifier2) base).then(new Modifier2.Layout("onGloballyPositioned", onPlaced));
    }
}
