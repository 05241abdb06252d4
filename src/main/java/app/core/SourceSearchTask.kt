package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * HomeScreenKt.SourcesSection's producer (kind 6): the query's songs at each of the other sources that can search
 * ("From Your Sources"), in the sources' order; a source that fails adds none.
 */
class SourceSearchTask(
    private val sources: List<*>,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : Lambda2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?, continuation: Any?): Any? {
        val produce: suspend () -> Any? = { produce(state as SettableValue) }
        return produce.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    private suspend fun produce(state: SettableValue) {
        val songs = ArrayList<Track>()
        for (source in sources) {
            val answer = (source as MediaSource).searchTracks(query, null)
            ((answer as? Success<*>)?.value as? TrackSearchResult)?.let { songs.addAll(it.tracks) }
        }
        state.setValue(songs)
    }
}
