package app.core;

/** The app part of a session's fixed data; callers use only the type. */
public interface AppData {
}
