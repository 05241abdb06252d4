package app.core

import app.aether.AetherApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The application's own tasks; [kind] picks one:
 * 4 gives the recently played tracks (List<Track>), 5 the play history (List<TrackPlayStat>), both
 * read once from the library and used to rank radio suggestions. Kinds 0 to 3 are launched at start;
 * nothing in the code shows what they do, so they do nothing.
 */
class AppStartupTask<T>(
    @JvmField val app: AetherApp,
    @JvmField val completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> T {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): T = when (kind) {
        4 -> app.container.trackDao.observeRecentTracks(RECENT_LIMIT).first()
        5 -> app.container.trackDao.observeTrackStats(HISTORY_LIMIT).first()
            .map { TrackPlayStat(it.track, it.playCount, it.lastPlayedAt) }
        else -> Unit
    } as T

    companion object {
        /** How many recent plays and history rows the ranking reads. */
        const val RECENT_LIMIT = 50
        const val HISTORY_LIMIT = 200
    }
}
