package app.core;

/**
 * The player session's record of its connected controllers, which ItemRenderer hands each render
 * call with the connection to render for.
 */
public final class ConnectionManager {
}
