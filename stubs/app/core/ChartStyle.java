package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

// Stand-in for kotlinx.coroutines.delay, and Compose's AnnotatedString.toClipEntry, under another name the coroutine bodies call them by.
public final class ChartStyle {
    private ChartStyle() {
    }

    /** Suspends the calling coroutine for ms milliseconds (returns the suspended marker or Unit). */
    public static Object delay(long ms, Continuation continuation) {
        return DelayKt.delay(ms, continuation);
    }

    /** Compose's toClipEntry: the text as a plain-text clip. */
    public static t71.ClipEntry toClipEntry(StyledText text) {
        return t71.Q(new TextAnnotation(text.text));
    }
}
