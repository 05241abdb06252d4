package app.core;

/** The listener list a ConnectionManager2 starts with, empty; callers use only the type. */
public class ConnectionListeners {
}
