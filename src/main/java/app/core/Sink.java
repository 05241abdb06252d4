package app.core;

/** Marker type for sinks; declares no members of its own. */
public interface Sink {
}
