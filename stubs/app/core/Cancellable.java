package app.core;

// Stand-in for a lifecycle library's cancellable handle: what a started piece returns so that a stop can cancel it
// (a handle with nothing running cancels nothing).
public interface Cancellable {
    default void cancel() {
    }
}
