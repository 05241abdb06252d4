package app.core;

/**
 * Whether a title marks itself explicit or clean.
 */
public enum Explicitness {
    EXPLICIT, CLEAN
}
