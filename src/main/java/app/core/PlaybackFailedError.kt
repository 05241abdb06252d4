package app.core

/**
 * The item exists but cannot be played; reason is the server's explanation when it gave one.
 */
data class PlaybackFailedError(@JvmField val reason: String?) : FetchError
