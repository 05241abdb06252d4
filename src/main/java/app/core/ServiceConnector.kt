/*
 * Connects the player controller to the playback service through a media session and keeps its
 * playback position updated. connect builds a MediaController asynchronously and installs it as
 * the controller's player. It then replays the actions that were queued while no player existed.
 * pollPosition depends on that player and stops as soon as it is missing or paused.
 */
package app.core

import android.content.ComponentName
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import app.aether.player.PlaybackService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.isActive

class ServiceConnector(
    private val controller: PlayerController,
) {
    suspend fun connect() {
        val pendingCallbacks = this.controller.pendingActions
        val appContext = controller.app
        val componentName = ComponentName(appContext, PlaybackService::class.java)
        val connectionToken = SessionToken(appContext, componentName)

        // Any failure while building or awaiting the controller becomes null, leaving the
        // controller unchanged and the pending actions still queued.
        val sessionService = runCatching {
            MediaController.Builder(appContext, connectionToken)
                .setListener(ItemLookup(controller))
                .buildAsync()
                .await()
        }.getOrNull()

        if (sessionService != null) {
            controller.extras = sessionService.sessionExtras
            controller.player = sessionService

            sessionService.addListener(ServiceListener(controller))

            // The track list and published state are set up before the queued actions run, so
            // those actions see a ready player.
            controller.refreshTrackList(sessionService)
            controller.publishState()

            // Iterating a copy keeps callbacks that touch the pending list from disturbing the
            // loop; the list is cleared only after all have run.
            val callbacksToRun = pendingCallbacks.toList()
            for (callback in callbacksToRun) {
                callback.invoke(sessionService)
            }
            pendingCallbacks.clear()
        }
    }

    /**
     * Loops while the scope is active and playback is on. Every 100 ms it writes the position,
     * clamped to at least 0, to positionFlow.
     */
    suspend fun pollPosition(scope: CoroutineScope) {
        while (scope.isActive) {
            val serviceState = controller.player ?: break
            if (!serviceState.isPlaying) {
                break
            }

            delay(100L)

            // The player is read again after the delay because it may have been cleared while
            // suspended.
            val service = controller.player ?: break
            val position = service.currentPosition
            controller.positionFlow.value = if (position < 0L) 0L else position
        }
    }
}
