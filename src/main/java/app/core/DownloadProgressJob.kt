/*
 * Handles a pointer gesture by watching the first press in the Initial pass, before other handlers
 * see it, and taking it only while the player is short of its end and below half progress. A press
 * released within the touch slop is consumed and animates the player to its end. A press that
 * moves further, or whose pointer is no longer reported, is left to other handlers.
 */
package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChange

internal suspend fun AwaitPointerEventScope.DownloadProgressJob(
    player: SwipeAnimationState,
) {
    val snapshot =
        awaitFirstDown(
            requireUnconsumed = false,
            pass = PointerEventPass.Initial,
        )
    // These checks run before the down is consumed, so once the player is at its end or past half
    // progress the whole gesture passes through untouched.
    if (player.position >= 0.999f || player.progress >= 0.5f) {
        return
    }

    snapshot.consume()
    // peak holds the total path length, not the net displacement, so small back-and-forth jitter
    // still adds up toward the slop.
    var peak = 0f
    var current =
        awaitPointerEvent(PointerEventPass.Initial)
    while (true) {
        val local =
            current.changes
                .firstOrNull {
                    it.id == snapshot.id
                }
                ?: break
        if (!local.pressed) {
            // Released within the touch slop: treat it as a tap.
            if (peak <= viewConfiguration.touchSlop) {
                local.consume()
                player.animateToEnd()
            }
            return
        }
        val d =
            local.positionChange().getDistance()
        peak += d
        if (peak > viewConfiguration.touchSlop) {
            return
        }
        current =
            awaitPointerEvent(PointerEventPass.Initial)
    }
}
