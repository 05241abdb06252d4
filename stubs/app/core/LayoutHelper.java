package app.core;

import java.util.Objects;

// Stand-in for kotlin's Intrinsics helpers (areEqual, lateinit failure, compare) and MutableStateFlow(...)
// under the name the files use; and the song grid a page's list section shows (renderGrid).
public final class LayoutHelper {
    /** A warning to the log under the tag (media3's Log.w). */
    public static void logWarning(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    private LayoutHelper() {
    }

    /**
     * Lyrics as the LRC text kept on disk: "[mm:ss.cc]text" for each timed line, the text of each plain line;
     * null when there are no lines.
     */
    public static String formatLyrics(Object lyrics) {
        StringBuilder sb = new StringBuilder();
        if (lyrics instanceof SyncedLyrics) {
            for (Object o : ((SyncedLyrics) lyrics).lines) {
                LyricsLine line = (LyricsLine) o;
                long ms = line.startMs;
                sb.append(sb.length() == 0 ? "" : "\n").append(String.format(java.util.Locale.ROOT, "[%02d:%02d.%02d]", ms / 60000L, ms / 1000L % 60L, ms % 1000L / 10L))
                        .append(line.text);
            }
        } else if (lyrics instanceof PlainLyrics) {
            for (Object o : ((PlainLyrics) lyrics).lines) {
                sb.append(sb.length() == 0 ? "" : "\n").append(o);
            }
        }
        return sb.length() == 0 ? null : sb.toString();
    }

    /**
     * A list section's songs as rows (title, then artists); a press plays the section's songs from the pressed one
     * through the navigator (MainScreenKt.defaultShape's ChartController).
     */
    public static void renderGrid(java.util.List tracks, boolean numbered, java.util.List pageTracks, boolean dimmed, boolean compact,
                                  Object composer, int changed, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        ChartController navigator = (ChartController) c.consume(MainScreenKt.defaultShape);
        for (int i = 0; i < tracks.size(); i++) {
            Track track = (Track) tracks.get(i);
            int index = i;
            c.startReplaceGroup(i);
            Clickables.TrackRow(track, () -> {
                navigator.enqueueAt(index, tracks);
                return kotlin.Unit.INSTANCE;
            }, null, false, null, null, null, null, c, 0, 0);
            c.endGroup(false);
        }
    }

    /** Common.addGrid (one list item a shelf) under the name SearchScreenContent calls. */
    public static void addSectionsToLazyList(ComponentScope scope, java.util.List sections, float topPadding, Object more, boolean wide, int defaults) {
        Common.addGrid(scope, sections, topPadding, more, wide, defaults);
    }

    /** The shelf composable the home lists call by this name: the project's ShelfSectionView draws it. */
    public static void renderSectionHeader(MediaItem section, Object more, float topPadding, Object composer, int changed, int defaults) {
        ShelfSectionView.render(section, (Composer) composer);
    }

    /** Guava's Suppliers.memoize: the first get asks the supplier, later ones give that answer. */
    public static Provider2 toSerializableWrapper(Provider2 supplier) {
        return com.google.common.base.Suppliers.memoize(supplier)::get;
    }

    /** Whether a float is within 0.5e-3 of zero (Compose's drag and scroll checks). */
    public static boolean isNearZero(float value) {
        return Math.abs(value) < 5.0E-4F;
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Whether two packed text ranges are the same (Compose's TextRange equality). */
    public static boolean rangeEquals(long first, long second) {
        return first == second;
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static int compareInts(int first, int second) {
        return Integer.compare(first, second);
    }

    /** MutableStateFlow(value). */
    public static StateCell nullableOf(Object value) {
        return new StateCell(value);
    }

    /** Fails for a lateinit property read before it was set. */
    public static RuntimeException throwLateinit(String property) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + property + " has not been initialized");
    }

    /** Logs the message at debug level. */
    public static void logDebugMessage(String message) {
        android.util.Log.d("LayoutHelper", message);
    }

    /** Logs the message at error level under the tag. */
    public static void logError(String tag, String message) {
        android.util.Log.e(tag, message);
    }

    /** Logs the message and throwable at error level under the tag. */
    public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }

    /** Logs the message at info level. */
    public static void logInfoMessage(String message) {
        android.util.Log.i("LayoutHelper", message);
    }

    /** Integer.compare under the name Version uses. */
    public static int compareTo(int first, int second) {
        return Integer.compare(first, second);
    }

    /** The modifier keys held with a key event, as ModifierMasks bits (alt 1, ctrl 2, meta 4, shift 8). */
    public static int modifierMask(android.view.KeyEvent event) {
        return (event.isAltPressed() ? ModifierMasks.alt : 0) | (event.isCtrlPressed() ? ModifierMasks.ctrl : 0)
                | (event.isMetaPressed() ? ModifierMasks.meta : 0) | (event.isShiftPressed() ? ModifierMasks.shift : 0);
    }

    /** kotlin's lazy(initializer): the value is made at the first get and kept (AudioFocusController's AudioManager). */
    public static Provider2 lazy(Provider2 initializer) {
        com.google.common.base.Supplier<Object> memo = com.google.common.base.Suppliers.memoize(initializer);
        return memo::get;
    }

    /** Compose's maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) under the name BarChart calls. */
    public static MeasurePolicy boxMeasure(Transform alignment, boolean propagateMinConstraints) {
        return BoxDefaults.boxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** Box(modifier) with no content, under the name BarChart draws its dividers by (their lines are drawn on the modifier). */
    public static void divider(Modifier2 modifier, Object composer, int changed) {
        BoxLayouts.box(modifier, composer, changed);
    }

    /** NoticeContentLambda kind 7's composable (no file shows its body): once per lifecycle owner, value goes to onEvent. */
    public static void renderOnLifecycle(Object value, Lifecycle lifecycle, kotlin.jvm.functions.Function1 onEvent, Composer composer, int changed) {
        MathUtils.launchedEffect(composer, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> onEvent.invoke(value), lifecycle);
    }
}
