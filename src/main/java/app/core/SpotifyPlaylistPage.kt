package app.core

/** One page of a Spotify profile's public playlists: their ids, and the address of the next page (null on the last). */
data class SpotifyPlaylistPage(@JvmField val ids: List<String>, @JvmField val next: String?)
