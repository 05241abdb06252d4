package app.core;

/** A ConnectionManager2's connection state; a is the state it starts in. */
public enum ConnectionState {
    a
}
