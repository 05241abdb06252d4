package app.core;

/**
 * A cached album artwork look-up; a null value records that nothing was found.
 */
public final class AlbumCacheEntry {
    public final AlbumInfo value;

    public AlbumCacheEntry(AlbumInfo value) {
        this.value = value;
    }

    public final AlbumInfo getValue() {
        return this.value;
    }
}
