package app.core;

/**
 * A cached song film look-up; a null value records that nothing was found.
 */
public final class SongCacheEntry {
    public final String value;

    public SongCacheEntry(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
