package app.core

/** One timed piece of a sung line as a provider gives it; a piece ending in a space closes its word. */
data class SyllableTiming(val startMs: Long, val endMs: Long, val text: String)
