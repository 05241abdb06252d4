package app.core;

// Stand-in for the request source SuspendContinuation4 keeps across its suspension: no file reads a member of it.
public interface RequestSource {
}
