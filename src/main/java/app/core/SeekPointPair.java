package app.core;

/**
 * A seek point that SeekTable.createSeekPoint makes from a search result.
 */
public final class SeekPointPair {
}
