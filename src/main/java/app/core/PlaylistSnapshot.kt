package app.core

/**
 * A playlist as it was last seen, kept so it can be shown and played while offline: the playlist, its
 * tracks, and whether it was kept from another playlist.
 */
data class PlaylistSnapshot(
    @JvmField val playlist: ResourceRef,
    @JvmField val tracks: List<Track>,
    @JvmField val keptFrom: Boolean,
)
