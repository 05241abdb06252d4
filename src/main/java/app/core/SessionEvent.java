package app.core;

/** An event recorded for a session; callers use only the type. */
public interface SessionEvent {
}
