package app.core;

import android.view.KeyEvent;

// Stand-in for small library helpers the files call under this one name: an argument check, int boxing,
// and the key-event type of an Android KeyEvent.
public final class CounterUtils {
    /** The view that hosts a focus group node's composition (Compose's requireView): its owner. */
    public static android.view.View requireView(FocusGroupNode node) {
        return (android.view.View) AppUtils4.requireOwner(node);
    }

    private CounterUtils() {
    }

    /** Throws IllegalArgumentException when the condition is false. */
    public static void checkArgument(boolean condition) {
        if (!condition) throw new IllegalArgumentException();
    }

    /** The number of rows a delete removed, boxed. */
    public static Integer checkRowsDeleted(int rows) {
        return Integer.valueOf(rows);
    }

    /** 2 for a key press, 1 for a release, 0 for anything else. */
    public static int eventType(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return 2;
            case KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }

    /** Throws IllegalStateException when the condition is false. */
    public static void checkState(boolean condition) {
        if (!condition) throw new IllegalStateException();
    }

    /** Throws IllegalStateException with the message when the condition is false. */
    public static void checkState(String message, boolean condition) {
        if (!condition) throw new IllegalStateException(message);
    }

    public static void check(boolean condition) {
        checkState(condition);
    }

    /** Throws IllegalArgumentException with the message when the condition is false. */
    public static void require(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }

    /** The value itself; throws NullPointerException naming it when it is null. */
    public static Object requireNonNull(Object value, String name) {
        if (value == null) throw new NullPointerException(name + " == null");
        return value;
    }

    /** Throws IllegalArgumentException with the message (its %s filled with arg) unless condition holds. */
    public static void checkArgument(String message, boolean condition, int arg) {
        if (!condition) {
            throw new IllegalArgumentException(message.replace("%s", String.valueOf(arg)));
        }
    }

    /** Checks that index lies in 0..size (a position may be size itself); returns it. */
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(ScheduledFutureBase.describeIndex(index, size, "index"));
        }
        return index;
    }

    /** Throws NullPointerException naming what was null (name) when value is null; returns value. */
    public static Object checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    /** Throws NullPointerException with template filled with arg when value is null; returns value. */
    public static Object checkNotNull(Object value, Object arg, String template) {
        if (value == null) {
            throw new NullPointerException(String.format(template, arg));
        }
        return value;
    }

    /**
     * The now-playing artwork's counter under the name the screen calls: over the artwork, the skip and queue counts
     * (PlaybackFlows') that are above 0, as "N skipped" and "N queued"; nothing while both are 0.
     */
    public static void render(ObservableState skipped, ObservableState queued, java.util.List queue, String currentId,
            PlaybackMode mode, AnimationHandle animation, Modifier2 modifier, boolean expanded, Object composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        int skips = ((Number) skipped.getValue()).intValue();
        int queuedCount = ((Number) queued.getValue()).intValue();
        c.startLayoutNode(Modifier2.orEmpty(modifier));
        if (skips > 0) {
            Text.Text(skips + " skipped", TextStyles.caption, null, Palette.muted, null, 1, c, 0, 120);
        }
        if (queuedCount > 0) {
            Text.Text(queuedCount + " queued", TextStyles.caption, null, Palette.muted, null, 1, c, 0, 120);
        }
        c.end(true);
    }

    /** Where value lies from start to end, as a fraction (0 at start, 1 at end; unclamped). */
    public static float fraction(float start, float end, float value) {
        return (value - start) / (end - start);
    }

    /** EmojiExclusions before API 34: the platform's emoji consistency set where the class is there, none otherwise. */
    @SuppressWarnings("unchecked")
    public static java.util.Set<int[]> defaultSequences() {
        try {
            return (java.util.Set<int[]>) Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return java.util.Collections.emptySet();
        }
    }
}
