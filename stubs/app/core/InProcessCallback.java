package app.core;

// Stand-in for media3's in-process controller stub as MediaClientCallback tells it apart: a controller's callback that lives
// in the session's own process, which is handed the player's state as a binder rather than a bundle.
public interface InProcessCallback extends IResultCallback {
}
