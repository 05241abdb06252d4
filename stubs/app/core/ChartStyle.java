package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

// Stand-in for kotlinx.coroutines.delay under another name the coroutine bodies call it by.
public final class ChartStyle {
    private ChartStyle() {
    }

    /** Suspends the calling coroutine for ms milliseconds (returns the suspended marker or Unit). */
    public static Object delay(long ms, Continuation continuation) {
        return DelayKt.delay(ms, continuation);
    }
}
