package app.core

/** Lyrics without times, one text line each. */
data class PlainLyrics(@JvmField val lines: List<String>) : LyricsResult
