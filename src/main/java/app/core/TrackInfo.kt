package app.core

/** A track as a lyrics service describes it: length in ms (null when unknown), title, artist and album. */
data class TrackInfo(val durationMs: Long?, val title: String, val artist: String, val album: String?)
