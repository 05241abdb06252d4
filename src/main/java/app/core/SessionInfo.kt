package app.core

/** The play session a track is looked up in: its playlist (queue) id and that playlist's params. */
data class SessionInfo(@JvmField val id: String, @JvmField val data: String?)
