package app.core;

/**
 * One media source held by the playlist, paired with its period key in a SourcePair.
 */
public final class SourceEntry {
}
