package app.core;

/**
 * Declares no members; instances carry no state of their own.
 */
public final class EmptyMarker extends ContentMarker implements EmptySlot, Sentinel {}
