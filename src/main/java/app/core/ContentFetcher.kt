package app.core

/** Fetches a page or API answer as text; null when the request fails. */
interface ContentFetcher {
    suspend fun fetch(url: String): String?
}
