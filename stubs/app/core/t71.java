package app.core;

import java.util.Map;

import kotlin.collections.Grouping;
import kotlin.collections.GroupingKt;

// Stand-in for Kotlin's grouping helper under its raw name: u is eachCount, each key with the number of elements
// that have it; H is Compose's Modifier.paint; T its windowInsetsPadding; s is kotlinx's delay; Q is Compose's toClipEntry.
public final class t71 {
    private t71() {
    }

    public static Map u(Grouping grouping) {
        return GroupingKt.eachCount(grouping);
    }

    /** Compose's Modifier.paint(painter, alignment, contentScale, alpha, colorFilter): kept on the chain (nothing draws). */
    public static Modifier2 H(gc4 base, Object painter, Alignment2 alignment, ScaleMode scale, float alpha, ColorMatrixFilter filter, int mask) {
        return Modifier2.orEmpty((Modifier2) base).then(new Modifier2.Layout("paint", painter, scale, filter));
    }

    /** Modifier.windowInsetsPadding(insets). */
    public static Modifier2 T(gc4 base, Object insets) {
        return InsetsPadding.windowInsetsPadding((Modifier2) base, insets);
    }

    /** Modifier.border(width, color, shape). */
    public static Modifier2 k(gc4 base, float width, long color, Object shape) {
        return Modifiers.border((Modifier2) base, width, color, shape);
    }

    /** kotlinx's delay(millis) with an explicit continuation. */
    public static Object s(long millis, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.DelayKt.delay(millis, continuation);
    }
    /** A loading spinner on the modifier (a song list waiting for its entry's key). */
    public static void a(Modifier2 modifier, Object composer, int changed) {
        Drawing.spinner(modifier, 0, 0.0F, 0L, null, (Composer) composer, changed, 0);
    }

    /** Compose's AnnotatedString.toClipEntry: the text as a plain-text clip ([ClipEntry.a]). */
    public static ClipEntry Q(kk text) {
        return new ClipEntry(android.content.ClipData.newPlainText("plain text", ((TextAnnotation) text).text));
    }

    public static final class ClipEntry {
        public final android.content.ClipData a;

        public ClipEntry(android.content.ClipData a) {
            this.a = a;
        }

        public android.content.ClipData getClipData() {
            return a;
        }
    }
}
