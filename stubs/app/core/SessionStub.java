package app.core;

// Stand-in for media3's MediaSessionStub as the session's binder tasks reach it: its connected controllers, sending a command's result back to a controller, and the player commands its session queues for a controller.
public final class SessionStub {
    public final ControllerRegistry connections = new ControllerRegistry();
    /** The session whose player the queued commands act on. */
    public final ConnectionManager session;

    public SessionStub(ConnectionManager session) {
        this.session = session;
    }

    /** The result goes to the controller's own callback; a controller without one gets nothing. */
    public static void sendResult(ConnectionManager manager, Connection connection, int sequence, CommandResult result) {
        ConnectionSender callback = connection.callback;
        if (callback != null) {
            callback.sendResult(sequence, result);
        }
    }

    /**
     * Runs a player command's task for a connected controller and sends it the result; a controller
     * that may not send the command gets -4, and a disconnected one nothing.
     */
    public void sendCommand(Connection connection, int sequence, int command, ItemRenderer task) {
        if (!connections.isConnected(connection)) {
            return;
        }
        if (!connections.hasPlayerCommand(connection, command)) {
            sendResult(session, connection, sequence, new CommandResult(-4));
            return;
        }
        new ModeDispatcher(task, (byte) 1).render(session, connection, sequence);
    }

    /** The play key: starts the player as command 1 (play/pause) for the controller. */
    public void sendUpdate(Connection connection, int sequence) {
        sendCommand(connection, sequence, 1, CommandResults.of(player -> ((PlayerListener) player).start()));
    }
}
