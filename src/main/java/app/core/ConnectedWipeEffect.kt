package app.core

import app.aether.ui.account.SignInActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * SignInActivity's effect keyed on the connection (SuspendStepLambda kind 16 on its own): once
 * connected, waits 350 ms, then wipes the web session and closes the screen (WipeCallback kind 8).
 */
class ConnectedWipeEffect(@JvmField val activity: SignInActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!activity.connected) return
        delay(350L)
        activity.wipe(WipeCallback(activity, 8))
    }
}
