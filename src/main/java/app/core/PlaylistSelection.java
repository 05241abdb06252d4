package app.core;

/** The selection a PlaylistHolder keeps: nothing reads a member of it. */
public final class PlaylistSelection {
}
