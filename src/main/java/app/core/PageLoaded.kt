package app.core

/** A fetched page's text and the address it was finally read from, after redirects. */
data class PageLoaded(@JvmField val body: String, @JvmField val url: String) : PageResult
