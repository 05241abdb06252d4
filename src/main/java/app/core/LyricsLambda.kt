package app.core

import kotlin.coroutines.Continuation

/** The player screen's lyrics producer: the track's lyrics as the app's lyrics repository finds them, or null. */
class LyricsLambda(
    @JvmField val server: AppContainer,
    @JvmField val track: Track,
    completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = server.lyrics.loadLyrics(track)
}
