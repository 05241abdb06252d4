package app.core

/** One page of a music API list (playlist songs, library items) and the token of the next page, null on the last one. */
data class ContinuationPage<T>(@JvmField val items: List<T>, @JvmField val continuation: String?)
