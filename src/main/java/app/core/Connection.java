package app.core;

/**
 * A connection to a session's controller that events are reported for; a command's result goes
 * back to the controller through its callback (SessionStub.sendResult, ConnectionIndexAction).
 */
public class Connection {
    public ConnectionSender callback;
}
