package app.core;

/**
 * The outcome of one metadata lookup, kept so the same lookup is not run twice; a null value is a
 * cached miss.
 */
public final class CachedResult {
    public final Track value;

    public CachedResult(Track value) {
        this.value = value;
    }
}
