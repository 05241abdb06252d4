package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * MainActivity's update check on start (SuspendStepLambda kind 9 on its own): waits 6 s, then asks
 * [UpdateManager] for a check that is not an automatic one.
 */
internal class DelayedUpdateCheck(@JvmField val updates: UpdateManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(6000L)
        updates.scheduleCheck(false)
    }
}
