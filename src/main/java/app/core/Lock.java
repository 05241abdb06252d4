package app.core;

/** The lock AccountFilterCollector (and the left-out TrackLoader) hands to its load; neither calls a member of it. */
public final class Lock {
}
