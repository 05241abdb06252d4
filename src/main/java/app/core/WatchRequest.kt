package app.core

/** A music API watch (up next / radio) request: the video, the playlist it plays in, and the playlist's params. */
data class WatchRequest(@JvmField val videoId: String, @JvmField val playlistId: String?, @JvmField val params: String?)
