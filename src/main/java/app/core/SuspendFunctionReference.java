package app.core;

import kotlin.coroutines.Continuation;

/**
 * The artwork fetcher's song-video lookup as the lookup cache's 4-argument fallback:
 * request(key, title, artist, album) is ArtworkFetcher.fetchVideoUrl on the bound fetcher.
 */
public final class SuspendFunctionReference extends AdaptedFunctionReference implements ArtworkFallbackSource {

    public SuspendFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object request(String cacheKey, String songTitle, String artistName, String albumName, Continuation continuation) {
        return ((ArtworkFetcher) this.receiver).fetchVideoUrl(cacheKey, songTitle, artistName, albumName, continuation);
    }
}
