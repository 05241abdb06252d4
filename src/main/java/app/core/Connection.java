package app.core;

/** A connection to a session's controller that events are reported for; callers so far use only the type. */
public class Connection {
}
