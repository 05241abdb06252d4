/*
 * Holds the suspended state of ArtworkLookupCache.resolveArtwork: the resumed result, a label, and
 * fields for title, artist, album, path and a refresh flag. On resume it calls resolveArtwork with
 * null and false arguments, passing itself as the continuation.
 */
package app.core;

/* Continuation state for ArtworkLookupCache.resolveArtwork. */
public final class SaveNameContinuation extends ContinuationBase {

    public final ArtworkLookupCache cache;

    public Object result;

    public String title;

    public String artist;

    public String album;

    public String path;

    public boolean refresh;

    public int label;

    public SaveNameContinuation(ArtworkLookupCache artworkLookupCache, ContinuationBase continuation) {
        super(continuation);
        this.cache = artworkLookupCache;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.cache.resolveArtwork(null, null, null, null, false, this);
    }
}
