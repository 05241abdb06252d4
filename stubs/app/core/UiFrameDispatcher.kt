// Stand-in for Compose's Android UI dispatcher, as PerThreadDefaults kind 0 makes one per looper thread: blocks run
// on the looper's handler, and frameClock is the frame clock paced by the thread's choreographer.
package app.core

import android.os.Handler
import android.view.Choreographer
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class UiFrameDispatcher(val choreographer: Choreographer, val handler: Handler) : CoroutineDispatcher() {
    @JvmField
    val frameClock = UiFrameClock(choreographer)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    companion object {
        /** The main thread's dispatcher. */
        @JvmField
        val main: CoroutineDispatcher = Dispatchers.Main
    }
}

/** The frame clock element of a UiFrameDispatcher's context, over its thread's choreographer. */
class UiFrameClock(val choreographer: Choreographer) : AbstractCoroutineContextElement(UiFrameClock) {
    companion object Key : CoroutineContext.Key<UiFrameClock>
}
