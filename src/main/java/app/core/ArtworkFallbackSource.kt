package app.core

/** The network song-artwork lookup ArtworkLookupCache holds as `fallback` (4 arguments, as RequestLambda and AppContainer call it). */
interface ArtworkFallbackSource {
    /** Looks up artwork for a song; null when none is found. */
    suspend fun request(cacheKey: String, songTitle: String, artistName: String, albumName: String?): String?
}
