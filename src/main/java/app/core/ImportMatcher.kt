package app.core

/**
 * Finds the song an imported entry stands for. An entry that carries its song (a YouTube Music
 * playlist's) gets that song, a phone song looked up again in the phone's library; an entry with
 * a video id is looked up on the music source, and one with only its title and artists (a song
 * list's, a CSV's) is searched there, title and first artist, then the title alone, TrackMatcher
 * picking the best of the songs found (onRequest counts each request).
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
        val videoId = item.youtubeId
        if (videoId != null) {
            onRequest()
            return source.fetchTrack(TrackId(source.id + ":" + videoId))
        }
        val title = item.title.trim()
        if (title.isEmpty()) return null
        val artist = (item.artists.firstOrNull() as String?)?.trim().orEmpty()
        for (query in listOf("$title $artist".trim(), title).distinct()) {
            onRequest()
            val found = (source.search(query, null) as? Success<*>)?.value as SearchResult? ?: continue
            TrackMatcher.pickBestMatch(item, found.items.filterIsInstance<Track>())?.let { return it }
        }
        return null
    }
}
