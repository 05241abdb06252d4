package app.core;

/**
 * Whether a title marks itself explicit or clean (UNKNOWN: it marks neither).
 */
public enum Explicitness {
    EXPLICIT, CLEAN, UNKNOWN;

    /** The version to compare two titles by: null when the title doesn't say. */
    public Explicitness canonical() {
        return this == UNKNOWN ? null : this;
    }
}
