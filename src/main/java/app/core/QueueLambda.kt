package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Kind 1 (the effect): when the current track changes, Up next's "AI Smart Picks" (pending, "Based on your plays &
 * this song") are loaded by PageLoadLambda over the current track and the queue. Kind 0: the restart block of the keep
 * layer's "Coming down" list (PlaybackControls.drawQueueStatus), which composes it again.
 */
class QueueLambda private constructor(
    @JvmField val currentTrack: Track?,
    @JvmField val state: CurrentTrackHolder?,
    @JvmField val server: AppContainer?,
    @JvmField val pending: SettableValue?,
    @JvmField val onViewQueue: NoArgFunction?,
    @JvmField val changed: Int,
    @JvmField val kind: Byte,
) : Function2<Any?, Any?, Any?> {
    constructor(
        currentTrack: Track?,
        state: CurrentTrackHolder,
        server: AppContainer,
        pending: SettableValue,
        completion: Continuation<*>?,
    ) : this(currentTrack, state, server, pending, null, 0, 1)

    constructor(onViewQueue: NoArgFunction, changed: Int, kind: Byte) : this(null, null, null, null, onViewQueue, changed, kind)

    override fun invoke(first: Any?, second: Any?): Any? {
        if (kind.toInt() == 0) {
            PlaybackControls.drawQueueStatus(onViewQueue!!, first as at0, VoiceFilter.updateChangedFlags(changed or 1))
            return Unit
        }
        val body: suspend () -> Unit = { (first as CoroutineScope).PageLoadLambda(currentTrack, state!!, server!!, pending!!) }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(second as Continuation<Unit>)
    }
}
