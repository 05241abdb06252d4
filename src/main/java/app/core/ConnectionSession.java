package app.core;

/** The session a ConnectionManager2 holds while connected; callers use only the type. */
public class ConnectionSession {
}
