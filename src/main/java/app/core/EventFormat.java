package app.core;

/** The format events are written in; callers use only the type. */
public interface EventFormat {
}
