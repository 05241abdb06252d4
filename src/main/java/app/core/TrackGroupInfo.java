package app.core;

/**
 * A group of tracks offered by a source, whose tracks a TrackSet selects by index.
 */
public final class TrackGroupInfo {
}
