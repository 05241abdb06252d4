// Stand-in for Compose's AwaitPointerEventScope under the app's name: a gesture body waits here for the next
// pointer event of its area.
package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

interface CollectScope : Density {
    val size: IntSize
    val viewConfiguration: ViewConfiguration
    val currentEvent: StateSnapshot

    suspend fun awaitPointerEvent(pass: MainDispatcher = MainDispatcher.Main): StateSnapshot

    /** awaitPointerEvent under the name some gesture bodies call. */
    suspend fun awaitEvent(pass: MainDispatcher): StateSnapshot = awaitPointerEvent(pass)

    /** awaitPointerEvent under the name the consume-all loop calls. */
    suspend fun awaitOn(pass: MainDispatcher): StateSnapshot = awaitPointerEvent(pass)

    /** The view configuration in the getter form DragTrackingLambda calls. */
    fun viewConfiguration(): ViewConfiguration = viewConfiguration

    /** Density.toPx under the name some gesture bodies call: dp to px. */
    fun toPixels(dp: Float): Float = dp * density

    /** The area's node as some gesture bodies read it: its size, width in the high and height in the low 32 bits. */
    val node: SizedNode get() = SizedNode(size.packedValue)

    class SizedNode(@JvmField val packedSize: Long) {
        /** The packed size under the name the seek bar's gesture body reads it by. */
        val size: Long get() = packedSize
    }
}

/** awaitFirstDown under the name the seek bar's gesture body calls: the first pointer that has just gone down. */
suspend fun CollectScope.awaitFirstPress(): FrameCallback = awaitFirstDown()

/** The scope under the name the tab strip's press body takes it by (SnapScroller). */
typealias SnapSession = CollectScope

/** awaitFirstDown as the tab strip's press body calls it, the scope handed in. */
suspend fun awaitDown(scope: CollectScope): FrameCallback = scope.awaitFirstDown()

/** The view configuration under the name the tab strip's press body reads it by. */
fun CollectScope.viewConfig(): ViewConfiguration = viewConfiguration

fun ViewConfiguration.touchSlop(): Float = touchSlop

/** The body's pending wait for an event (Compose's pointerAwaiter), which a timed-out withTimeout fails; null when it waits for none. */
val CollectScope.continuation: SuspendedCall<StateSnapshot>? get() = (this as? PointerAwaiter)?.continuation
