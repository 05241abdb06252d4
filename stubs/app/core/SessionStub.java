package app.core;

// Stand-in for media3's MediaSessionStub as the session's binder tasks reach it: its connected controllers, and sending a command's result back to a controller.
public final class SessionStub {
    public final ControllerRegistry connections = new ControllerRegistry();

    /** The result goes to the controller's own callback; a controller without one gets nothing. */
    public static void sendResult(ConnectionManager manager, Connection connection, int sequence, CommandResult result) {
        ConnectionSender callback = connection.callback;
        if (callback != null) {
            callback.sendResult(sequence, result);
        }
    }
}
