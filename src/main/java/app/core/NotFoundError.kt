package app.core

/**
 * The asked item (for example "song" or "video") does not exist.
 */
data class NotFoundError(@JvmField val what: String) : FetchError
