package app.core;

/** Precondition checks. */
public final class AssertUtils {
    private AssertUtils() {
    }

    /**
     * The composable InvokeAdapter restarts (two callbacks around a modifier and a spacing), whose body no file shows:
     * an empty box over its modifier, as ComposeUtils.render draws SurfaceComposable's.
     */
    public static void draw(Callback onStart, Modifier2 modifier, float spacing, Callback onEnd, Composer composer, int changed) {
        ComposeUtils.box(composer, modifier);
    }

    /**
     * ItemListContent's fillMaxWidth with its fraction left to the default: the full width (the 0 it passes
     * fills the defaulted slot).
     */
    public static Modifier2 fillWidth(Modifier2 base, float defaultedFraction) {
        return Sizes.fillMaxWidth(base, 1.0F);
    }

    /** Throws IllegalStateException when the condition is false. */
    public static void checkState(boolean condition) {
        if (!condition) throw new IllegalStateException();
    }

    /** Throws IllegalStateException with the message when the condition is false. */
    public static void checkState(String message, boolean condition) {
        if (!condition) throw new IllegalStateException(message);
    }

    /** The value itself; throws NullPointerException naming it when it is null. */
    public static Object checkNotNull(Object value, String name) {
        if (value == null) throw new NullPointerException(name);
        return value;
    }

    /** Throws IllegalArgumentException when the condition is false. */
    public static void checkArgument(boolean condition) {
        if (!condition) throw new IllegalArgumentException();
    }

    /** Guava's checkArgument(condition, template, value): the message is the template with %s filled by the value. */
    public static void checkArgument(long value, String template, boolean condition) {
        com.google.common.base.Preconditions.checkArgument(condition, template, value);
    }

    /** Guava's Longs.concat: the arrays' values one after another, in order. */
    public static long[] concatLongs(long[]... arrays) {
        return com.google.common.primitives.Longs.concat(arrays);
    }

    /** Throws IllegalStateException when the condition is false (SourceRegistry.addSource). */
    public static void check(boolean condition) {
        checkState(condition);
    }

    /** The view the node is attached to; throws IllegalStateException while it is not attached. */
    public static android.view.View requireView(fc4 node) {
        if (node.view == null) throw new IllegalStateException("Cannot get View because the Modifier node is not currently attached.");
        return node.view;
    }

    /** Throws IllegalArgumentException with the message (a failed require). */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** The matcher's next match from index from in input, or null when there is none (kotlin's Regex.find). */
    public static kotlin.text.MatchResult matchResult(java.util.regex.Matcher matcher, int from, CharSequence input) {
        return matcher.find(from) ? new kotlin.text.Regex(matcher.pattern()).find(input, from) : null;
    }
    /**
     * The load AccountFilterCollector starts once the view has a size, for a (first, second) name pair: a lock, the
     * states it reads and writes, a context and a fraction, as TrackLoader hands TrackLoaderEntry. No file shows its
     * body, so it throws; nothing creates AccountFilterCollector.
     */
    public static void handleAccount(Lock lock, androidx.compose.runtime.MutableState path, boolean enabled,
            androidx.compose.runtime.MutableState size, androidx.compose.runtime.MutableState flag,
            android.content.Context context, float threshold, String first, String second) {
        throw new IllegalStateException("AssertUtils.handleAccount has no body");
    }
}
