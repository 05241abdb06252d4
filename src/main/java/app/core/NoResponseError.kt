package app.core

/**
 * The server gave no usable answer: an HTTP error code, or null when the body could not be read.
 */
data class NoResponseError(@JvmField val code: Int?) : FetchError
