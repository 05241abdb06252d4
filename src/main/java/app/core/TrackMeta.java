package app.core;

/** What is known about a track a handle refers to; callers use only the type. */
public interface TrackMeta {
}
