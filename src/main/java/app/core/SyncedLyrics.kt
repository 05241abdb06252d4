package app.core

/** Timed lyrics; [estimated] is true when the times were spread over the track rather than given. */
data class SyncedLyrics(@JvmField val lines: List<LyricsLine>, @JvmField val estimated: Boolean) : LyricsResult
