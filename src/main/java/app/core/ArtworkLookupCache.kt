/*
 * Caches artwork lookups per cache key and network flag in a synchronized map. On a usable hit it
 * returns the stored result; otherwise it asks the fallback when network is allowed, then the
 * canvas store, and records the outcome with a timestamp.
 */
package app.core

import java.util.concurrent.CancellationException

class ArtworkLookupCache(
    val provider: ReferenceAdapter,
    val fallback: ArtworkFallbackSource,
    val store: CanvasCache,
) {

    val clock: ClickAction = CurrentTimeMillisFunction.CURRENT_TIME
    val cache = TaggedLruMap<String, ArtworkCacheEntry>(64, 0.75f, true, 4)

    suspend fun resolveArtwork(
        cacheKey: String,
        songTitle: String,
        artistName: String,
        albumName: String?,
        allowNetwork: Boolean,
    ): ArtworkResult? {
        // The flag is part of the key, so "abc|true" and "abc|false" are cached apart.
        val lookupKey = "$cacheKey|$allowNetwork"
        val cached = synchronized(cache) { cache[lookupKey] as ArtworkCacheEntry? }
        // Found artwork is always reused; a miss is reused for ten minutes unless an album name is now available.
        if (cached != null && (
                cached.artwork != null ||
                    ((cached.flagged || albumName == null) &&
                        (clock.invoke() as Number).toLong() - cached.storedAt < 600_000L)
                )
        ) {
            return cached.artwork
        }

        // With network access off, only the canvas store is asked.
        val appleUrl = if (allowNetwork) {
            runSafely { fallback.request(cacheKey, songTitle, artistName, albumName) }
        } else {
            null
        }
        val resolved = appleUrl?.let { ArtworkResult(url = it, source = AccountType.APPLE) }
            ?: runSafely { store.findCanvasForVersion(songTitle, artistName, albumName) }?.let {
                ArtworkResult(url = it, source = AccountType.COMMUNITY)
            }

        // Only the map access is locked, not the fetch, so concurrent callers for one key may each
        // fetch and the last write wins.
        synchronized(cache) {
            cache[lookupKey] = ArtworkCacheEntry(
                artwork = resolved,
                flagged = albumName != null,
                storedAt = (clock.invoke() as Number).toLong(),
            )
        }
        return resolved
    }

    /**
     * Rethrows CancellationException so coroutine cancellation still propagates; every other
     * exception becomes null.
     */
    suspend fun <T> runSafely(block: suspend () -> T?): T? {
        return try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    private companion object
}
