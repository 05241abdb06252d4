package app.core

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * Two jobs on an [OverlayState]:
 *
 * kind 0: unless skipped, waits until the overlay is completed, then closes its session and
 *         resets result, active flag and step.
 * kind 1: when a request is pending and the job is enabled, waits 20 seconds and flags a
 *         timeout if the overlay is still not completed.
 */
class DelayedResetAction private constructor(
    private val kind: Int,
    private val overlay: OverlayState,
    private val flag: Boolean,
) {

    constructor(skip: Boolean, overlay: OverlayState) : this(0, overlay, skip)

    constructor(overlay: OverlayState, enabled: Boolean) : this(1, overlay, enabled)

    suspend fun invoke(coroutineScope: CoroutineScope) {
        when (kind) {
            0 -> {
                // A true skip flag leaves the overlay as it is.
                if (flag) return
                // Suspends until isCompleted reads true; returns at once if it already does.
                snapshotFlow { overlay.isCompleted() }.first { it }
                // The session is closed before its result, active flag and step are cleared.
                overlay.activeSession()?.close()
                overlay.resultState.value = null
                overlay.setActive(false)
                overlay.stepState.intValue = 0
            }
            else -> {
                // There is no timer without a pending request, when disabled, or when already
                // completed.
                if (overlay.currentRequest() == null || !flag || overlay.isCompleted()) return
                delay(20000L)
                // Checked again because completion may have happened during the wait; the flag is
                // never cleared here.
                if (!overlay.isCompleted()) {
                    overlay.timeoutState.value = true
                }
            }
        }
    }
}
