package app.core;

import kotlin.jvm.functions.Function1;

/**
 * ArtworkFetcher's cached song film: the video url already found for a key, without a request
 * (AppContainer's cachedSongFilm reference, ReferenceAdapter kind 3 on its own).
 */
public final class CachedSongFilmLookup implements Function1<String, String> {
    private final ArtworkFetcher fetcher;

    public CachedSongFilmLookup(ArtworkFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public String invoke(String key) {
        key.getClass();
        SongCacheEntry entry;
        // The cache is read under its own lock. A missing key returns null.
        synchronized (fetcher.songCache) {
            entry = fetcher.songCache.get(key);
        }
        return entry != null ? entry.value : null;
    }
}
