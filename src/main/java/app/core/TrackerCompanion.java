package app.core;

/** DampedValueTracker's companion; it holds nothing. */
public final class TrackerCompanion {
}
