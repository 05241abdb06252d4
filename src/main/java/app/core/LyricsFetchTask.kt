package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The lyrics page's lyrics producer (kind 2; produceState's producer, handed the state to fill): the lyrics the
 * player's loader already holds for the track, else the lookup's answer (fetchLyrics), else a LyricsError saying there
 * are none, so that the page leaves its loading state.
 */
class LyricsFetchTask(
    private val app: AppContainer,
    private val track: Track,
    private val loader: LyricsLoader,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : Function22 {
    override fun invoke(state: Any?, completion: Any?): Any? {
        val block: suspend () -> Unit = {
            (state as SettableValue).value = loader.value as LineSet?
                ?: fetchLyrics(app, track, null, false)
                ?: LyricsError("No lyrics", "No lyrics were found for this song.")
        }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}
