package app.core

/**
 * Finds the song an imported entry stands for. An entry that carries its song (a YouTube Music
 * playlist's) gets that song, a phone song looked up again in the phone's library; an entry with
 * only a video id is looked up on the music source (onRequest counts each such request). The
 * sources here offer no search, so an entry with neither finds no song.
 */
class ImportMatcher(
    private val source: MediaSource,
    private val local: LocalMediaSource,
    private val findLocal: suspend (String) -> Track?,
    private val onRequest: () -> Int,
) {
    suspend fun match(item: ImportItem): Track? {
        val track = item.track
        if (track != null) {
            return if (track.trackId.substringBefore(':') == local.id) findLocal(track.trackId) else track
        }
        val videoId = item.youtubeId ?: return null
        onRequest()
        return source.fetchTrack(TrackId(source.id + ":" + videoId))
    }
}
