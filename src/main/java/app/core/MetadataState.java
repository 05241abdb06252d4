package app.core;

/**
 * The metadata a MediaSessionHolder last published.
 */
public final class MetadataState {
}
