package app.core

import kotlin.coroutines.Continuation

/** The player screen's lyrics producer: the track's lyrics as the lyrics lookup finds them (or why there are none). */
class LyricsLambda(
    @JvmField val server: AppContainer,
    @JvmField val track: Track,
    completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = fetchLyrics(server, track, null, false)
}
