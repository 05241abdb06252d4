package app.core;

/** The operating-system part of a session's fixed data; callers use only the type. */
public interface OsData {
}
