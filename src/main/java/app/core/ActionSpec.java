package app.core;

/** The state a TrackSource reports for the track it creates. */
public interface ActionSpec {
}
