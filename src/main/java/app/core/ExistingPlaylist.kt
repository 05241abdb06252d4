package app.core

/** Save into the library's playlist with this id. */
data class ExistingPlaylist(@JvmField val id: Long) : PlaylistTarget
