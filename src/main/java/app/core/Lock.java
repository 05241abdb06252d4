package app.core;

/** The lock AccountFilterCollector (and TrackLoader) hands to its load; neither calls a member of it. */
public final class Lock {
}
