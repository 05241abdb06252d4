package app.core

/**
 * A song that recognition found (what ShazamRecognizer's match carries, SongFound's song): its title, artist,
 * album and release as the match names them, its cover address, and the capture it was heard in.
 */
data class Song(
    @JvmField val title: String,
    @JvmField val artist: String,
    @JvmField val album: String,
    @JvmField val released: String,
    @JvmField val coverUrl: String?,
    @JvmField val capture: Any?,
)
