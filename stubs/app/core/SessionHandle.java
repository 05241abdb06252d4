package app.core;

// Stand-in: the session PlaybackComposable keys its playback callback on; no file shows its members.
public interface SessionHandle {
}
