package app.core

/** Why no lyrics are shown: a short title and the message under it. */
data class LyricsError(@JvmField val title: String, @JvmField val message: String) : LineSet
