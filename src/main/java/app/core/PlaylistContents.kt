package app.core

/** A library playlist as an import compares against it: id, name and songs (empty unless it may receive the import). */
data class PlaylistContents(@JvmField val id: Long, @JvmField val name: String, @JvmField val tracks: List<Track>)
