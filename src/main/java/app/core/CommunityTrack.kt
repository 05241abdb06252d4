package app.core

/** One song of a community playlist: its id at the music service, title, artist, length and cover (a SuggestedTrack). */
data class CommunityTrack(
    @JvmField val durationMs: Long,
    @JvmField val trackId: String,
    @JvmField val title: String,
    @JvmField val artist: String,
    @JvmField val artworkUrl: String?,
) : SuggestedTrack(trackId, title, artist, durationMs, artworkUrl)
