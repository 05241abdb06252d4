package app.core

import android.os.SystemClock
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The gesture helpers the level drags call under this name: Compose's awaitFirstDown, its pass defaulted (mask bit 1). */
object MixerStatus {
    @JvmStatic
    suspend fun awaitFirst(scope: CollectScope, defaults: Int): FrameCallback = scope.awaitFirstDown()

    /** awaitFirst in its compiled form, the caller's continuation before the defaults mask (DragTrackingLambda). */
    @JvmStatic
    fun awaitFirstDown(scope: CollectScope, continuation: Continuation<Any?>, defaults: Int): Any? =
        suspend { scope.awaitFirstDown() }.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * Compose's detectTapGestures(onDoubleTap, onLongPress, onPress, onTap) under the name the video frame's gesture
     * layer (SyncPointerHandler) calls, over the pointer stand-in: a tap reaches onTap with its position, and a second
     * tap within 300 ms of the last one reaches onDoubleTap instead, when there is one. The stand-in plays no long press
     * or press tracking, so onLongPress and onPress are never called. It registers and returns at once.
     */
    @JvmStatic
    fun detectDrags(
        scope: Threshold,
        onDoubleTap: Function1<Any?, Any?>?,
        onLongPress: Function1<Any?, Any?>?,
        onPress: Any?,
        onTap: Function1<Any?, Any?>?,
        continuation: Continuation<*>?,
        defaults: Int,
    ): Any {
        var lastTap = 0L
        (scope as PointerScope).detectTaps { x, y ->
            val now = SystemClock.uptimeMillis()
            if (onDoubleTap != null && lastTap != 0L && now - lastTap <= 300L) {
                lastTap = 0L
                onDoubleTap.invoke(Offset(x, y))
            } else {
                lastTap = now
                onTap?.invoke(Offset(x, y))
            }
        }
        return Unit
    }
}
