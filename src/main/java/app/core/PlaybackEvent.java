package app.core;

/** An event passed to playback callbacks; callers use only the type. */
public interface PlaybackEvent {
}
