package app.core;

/**
 * A connection to a session's controller that events are reported for; a command's result goes
 * back to the controller through its callback (SessionStub.sendResult, ConnectionIndexAction).
 */
public class Connection {
    public ConnectionSender callback;
    /** The controller's callback, which its library subscriptions are keyed by. */
    public PeerId peerId;
    /** The controller's interface version; 0 is a legacy (platform) controller. */
    public int version;
    public String packageName;
    /** The hints the controller connected with. */
    public android.os.Bundle hints = android.os.Bundle.EMPTY;
}
