package app.core;

/** An error reported for a session; callers use only the type. */
public interface SessionError {
}
