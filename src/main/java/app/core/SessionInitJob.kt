/*
 * Two suspending routines. run waits on scope.awaitFirstDown and passes its result, with every
 * other argument unchanged, to VoiceQuery.perform. runPlayer launches a MutexTask, waits for a
 * first event and consumes it, may launch a PlayerTask, and then waits for an up event and
 * launches a ReleaseTask whose last argument is 1 when that event arrived and 0 when it did not.
 */
package app.core

import androidx.compose.foundation.gestures.awaitFirstDown

object SessionInitJob {

    suspend fun run(
        scope: CollectScope,
        config: SessionConfig,
        request: SessionRequest,
        callback: Function2<Any?, Any?, Any?>,
        onError: ClickAction,
        options: ScriptedAction,
    ) {
        val trustedMode = scope.awaitFirstDown(false, MainDispatcher.Initial)
        VoiceQuery.perform(scope, trustedMode, config, request, callback, onError, options)
    }

    suspend fun runPlayer(
        scope: CollectScope,
        launchScope: LayoutProvider,
        stateCollector: PlayerStateCollector,
        onFrameTime: Function1<FrameTime, Unit>,
        onInvite: MutexDensityGate,
    ) {
        // The value kept here is passed to both later launchTask calls.
        val crash = Launcher.launch(launchScope, null, MutexTask(onInvite, null, 0), 1)

        val sessionTrustedMode = MixerStatus.awaitFirst(scope, 3).apply {
            consume()
        }
        // With the noStateCollector marker, no PlayerTask is started.
        if (stateCollector != MixerStatus.noStateCollector) {
            MixerStatus.launchTask(
                launchScope,
                crash,
                PlayerTask(
                    stateCollector,
                    onInvite,
                    sessionTrustedMode,
                    null,
                    23,
                ),
            )
        }

        val mainTrustedMode = MixerStatus.awaitUp(scope)
        if (mainTrustedMode == null) {
            MixerStatus.launchTask(launchScope, crash, ReleaseTask(onInvite, null, 0))
        } else {
            // The ReleaseTask is launched before onFrameTime receives the up position.
            mainTrustedMode.consume()
            MixerStatus.launchTask(launchScope, crash, ReleaseTask(onInvite, null, 1))
            onFrameTime.invoke(mainTrustedMode.position)
        }
    }
}
