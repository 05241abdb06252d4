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

    /** kotlinx's collectLatest(flow, action): runs the action on each value, cancelling the one still running for the last. */
    public static Object retry(kotlinx.coroutines.flow.Flow flow, kotlin.jvm.functions.Function2 action, Continuation continuation) {
        return kotlinx.coroutines.flow.FlowKt.collectLatest(flow, action, continuation);
    }

    /** Compose's toClipEntry: the text as a plain-text clip. */
    public static t71.ClipEntry toClipEntry(StyledText text) {
        return t71.Q(new TextAnnotation(text.text));
    }
}
