package app.core;

/** The settings a ConnectionManager2 is made with; callers use only the type. */
public class ConnectionSettings {
}
