// Stand-in for androidx.compose.foundation.gestures.awaitFirstDown: waits for an event in which every pointer has
// just gone down and returns the first one's change.
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

suspend fun AwaitPointerEventScope.awaitFirstDown(
    requireUnconsumed: Boolean = true,
    pass: PointerEventPass = PointerEventPass.Main,
): PointerInputChange {
    while (true) {
        val changes = awaitPointerEvent(pass).changes
        if (changes.isNotEmpty() && changes.all { !it.previousPressed && it.pressed && (!requireUnconsumed || !it.isConsumed) }) {
            return changes[0]
        }
    }
}
