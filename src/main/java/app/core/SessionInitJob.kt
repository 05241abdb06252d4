package app.core

object SessionInitJob {

    suspend fun run(
        scope: CollectScope,
        config: SessionConfig,
        request: SessionRequest,
        callback: Function2<Any?, Any?, Any?>,
        onError: ClickAction,
        options: ScriptedAction,
    ) {
        // The session is started first and its result is passed on to the query.
        val trustedMode = MixerStatus.startSession(scope, false, MainDispatcher.Initial)
        VoiceQuery.perform(scope, trustedMode, config, request, callback, onError, options)
    }

    suspend fun runPlayer(
        scope: CollectScope,
        launchScope: LayoutProvider,
        stateCollector: PlayerStateCollector,
        onFrameTime: Function1<FrameTime, Unit>,
        onInvite: MutexDensityGate,
    ) {
        // Launched before any waiting. Its result is handed to every later task.
        val crash = Launcher.launch(launchScope, null, MutexTask(onInvite, null, 0), 1)

        val sessionTrustedMode = MixerStatus.awaitSession(scope, 3).apply {
            start()
        }
        // The player task is launched only for a collector other than noStateCollector.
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

        val mainTrustedMode = MixerStatus.awaitMain(scope, MainDispatcher.Main)
        // With no main result, a ReleaseTask with 0 is launched. Otherwise start() runs before the
        // task with 1, and the time is reported after that.
        if (mainTrustedMode == null) {
            MixerStatus.launchTask(launchScope, crash, ReleaseTask(onInvite, null, 0))
        } else {
            mainTrustedMode.start()
            MixerStatus.launchTask(launchScope, crash, ReleaseTask(onInvite, null, 1))
            onFrameTime.invoke(FrameTime(mainTrustedMode.time))
        }
    }
}
