package app.core

/**
 * A public playlist of the community_playlists table, with its songs (at most 500): a Suggestion (ActionFunction kind 2
 * queues its songs) and a MoodPlaylist (HomeScreenKt's mood row shows it).
 */
data class CommunityPlaylist(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val authorName: String,
    @JvmField val tracksCount: Int,
    @JvmField val likesCount: Int,
    @JvmField val playsCount: Int,
    @JvmField val coverUrl: String?,
    @JvmField val tracks: List<CommunityTrack>,
) : Suggestion(title, tracks), MoodPlaylist
