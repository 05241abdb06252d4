package app.core

/** Save into a new playlist of this name. */
data class NewPlaylist(@JvmField val name: String) : PlaylistTarget
