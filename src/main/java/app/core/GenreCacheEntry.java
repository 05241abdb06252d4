package app.core;

/**
 * A cached artist genre look-up; a null value records that nothing was found.
 */
public final class GenreCacheEntry {
    public final String value;

    public GenreCacheEntry(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
