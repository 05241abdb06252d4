package app.core

/** What the lyrics providers are asked for: the track, its title, artist names, album, length and ISRC. */
data class LyricsQuery(
    val trackId: String,
    val title: String,
    val artist: String,
    val album: String?,
    val durationMs: Long?,
    val isrc: String?,
)
