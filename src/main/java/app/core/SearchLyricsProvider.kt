package app.core

/**
 * One of AppContainer's LRCLIB sources. No file names the address it asks, so it asks none: it is
 * never available and finds nothing.
 */
class SearchLyricsProvider(client: HttpFetcher) : LyricsProvider(client) {

    override val providerInfo = ProviderInfo("LRCLIB", "")

    override fun isAvailable(): Boolean = false

    override fun getId(): String = "lrclib-search"

    override suspend fun fetchLyrics(query: LyricsQuery): LyricsResult? = null
}
