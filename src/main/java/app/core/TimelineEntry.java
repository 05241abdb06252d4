package app.core;

/** One entry of a playback timeline; callers use only the type. */
public interface TimelineEntry {
}
