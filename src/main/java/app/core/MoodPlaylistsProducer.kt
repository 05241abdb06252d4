package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The mood row's playlists (HomeScreenKt.MoodSection's produceState producer): the public community playlists
 * (CommunityPlaylistsFetcher, read off the main thread), each a MoodPlaylist; none while they load or when the
 * fetch fails.
 */
class MoodPlaylistsProducer(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : Lambda2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?, continuation: Any?): Any? {
        val produce: suspend () -> Any? = { produce(state as SettableValue) }
        return produce.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    private suspend fun produce(state: SettableValue) {
        val playlists = withContext(Dispatchers.IO) { CommunityPlaylistsFetcher(2, null).invoke(null, null) }
        state.setValue(playlists)
    }
}
