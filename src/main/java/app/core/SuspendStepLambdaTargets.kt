package app.core

import android.content.SharedPreferences
import androidx.compose.runtime.MutableFloatState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

// What SuspendStepLambda's kinds read, under the names its bodies call: given to the tree's classes where they are
// the same thing, written from the bodies where no file holds them.

/** Kind 1: the bridge's scope is the container it was made with. */
val CastLyricsBridge.scope: AppContainer get() = host

/** Kind 1: the container's player. */
val AppContainer.playerHolder: PlayerController get() = playerController

/** Kind 1: the player's state, whose playing track's words the bridge sends to the TV. */
val PlayerController.lyricsFlow: ReadOnlyStateFlow get() = currentTrack

/** Kind 13: the player a Listen Together room follows. */
val ConnectionHolder.controller: Any? get() = player

/** Kind 13: the state flow itself, as a flow to collect. */
val MutableStateFlowImpl.flow: Flow<Any?> get() = this

/** Kind 2: waits for the shared flow's next change. */
fun Channel2.await(continuation: Continuation<Any?>): Any? =
    suspend { events.first() }.startCoroutineUninterceptedOrReturn(continuation)

/** Kind 3: the changes the shared flow posts. */
val Channel2.stream: Flow<Any?> get() = events

/** Kind 3's target: follows the changes of the TV stage's shared flow (its item count and hash). */
class CastStageSync(@JvmField val state: Channel2)

/** Kind 3: the stream joined, its body run with each value (as the body's first argument) until the stream ends. */
object SharedStream {
    @JvmStatic
    fun join(stream: Flow<Any?>, body: EffectFunction<Any?, Any?, Any?>, continuation: Continuation<Any?>): Any? =
        suspend {
            stream.collect { value -> suspendCoroutineUninterceptedOrReturnOf { body.invoke(value, it) } }
        }.startCoroutineUninterceptedOrReturn(continuation)
}

private suspend inline fun suspendCoroutineUninterceptedOrReturnOf(crossinline block: (Continuation<Any?>) -> Any?): Any? =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { block(it) }

/** Kind 5: the font list loader's run (its process). */
fun ResultCollector.collect(continuation: Continuation<Any?>): Any? =
    suspend { process() }.startCoroutineUninterceptedOrReturn(continuation)

/** Kind 6's target is the container, whose storage is the settings store. */
val AppContainer.storage: PrefsStore get() = mediaStore

/** Kind 6: the settings store's data store, over its preferences. */
val PrefsStore.dataStore: SettingsDataStore get() = SettingsDataStore(preferences)

/** The settings as a data store shows them: data gives a snapshot of them as they are now. */
class SettingsDataStore(private val preferences: SharedPreferences) {
    val data: Flow<SettingsSnapshot> get() = flow { emit(SettingsSnapshot(preferences.all)) }
}

/** The settings at one moment; items are their keys and values. */
class SettingsSnapshot(private val values: Map<String, *>) {
    fun items(): Map<String, *> = values
}

/** Kind 7's target: the animated value that springs back to 0. */
class SpringBackHolder(@JvmField val holder: Animatable2)

/** Kind 10's block (kind 4) over each element the factory makes: no file shows a use for it, so it only takes it (a suspend block in its compiled form: value, continuation). */
fun CloudBackupTask(factory: PlayerFactory, completion: Continuation<*>?, kind: Int): (Any?, Any?) -> Any? =
    { _, _ -> Unit }

/** Kind 11's target: the channel whose next value the body hands back. */
class SuspendStepLambdaHolder(@JvmField val channel: ReceiveChannel<Any?>)

/** Kind 11's block (kind 13): receives the channel's next value. */
fun ChannelTask(channel: ReceiveChannel<Any?>, completion: Continuation<*>?, kind: Int): suspend (CoroutineScope) -> Any? =
    { channel.receive() }

/** Kind 15: the task's payload is the progress it shows (a float state). */
val ComputeTask.progress: MutableFloatState get() = payload as MutableFloatState

/** Kind 15: the progress's current value. */
fun MutableFloatState.current(): Float = floatValue

/** Kind 15's frame block (kind 4): writes each animated value into the task's progress. */
class ProgressUpdater(private val task: ComputeTask, private val kind: Int) : (Animatable2) -> Unit {
    override fun invoke(animatable: Animatable2) {
        task.progress.floatValue = animatable.value
    }
}

/** Kind 18's block (kind 2): waits in its scope until the job is done. */
class DeferredBlock(private val job: Job, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        job.join()
    }
}
