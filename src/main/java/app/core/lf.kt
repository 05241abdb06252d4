package app.core

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The recognition screen's listening step (kind 9, the one startListening launches; no other kind is made):
 * one capture from the microphone (or, given a [projection], from the phone's playback) with its lookups, each progress written to [capture] as it comes, then
 * the outcome to [result] (a found song is also kept in the identified history, ContextValues, and a page's or the
 * bubble's [history] state shows the kept list, as the bubble's own run, PlayerTask kind 11, does) and [listening] cleared.
 */
@Suppress("ClassName")
class lf @JvmOverloads constructor(
    private val app: AppContainer,
    private val context: Context,
    private val capture: SettableValue,
    private val listening: SettableValue,
    private val result: SettableValue,
    private val completion: Continuation<*>?,
    private val kind: Byte,
    private val projection: android.media.projection.MediaProjection? = null,
    private val history: SettableValue? = null,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        suspend { listen(scope) }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun listen(scope: CoroutineScope) {
        val provider = object : LayoutProvider, CoroutineScope by scope {
            override fun getTarget(): LayoutTarget? = null
        }
        val outcome = provider.captureSystemAudio(projection, ShazamRecognizer(app.httpClient)) { capture.setValue(it) }
        result.setValue(outcome)
        if (outcome is SongFound) ContextValues.keep(context, outcome.song)
        if (outcome is SongFound) history?.setValue(ContextValues.fromContext(context))
        listening.setValue(false)
    }
}
