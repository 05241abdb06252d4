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
        handleCommand(connection, sequence, command, new ModeDispatcher(task, (byte) 1));
    }

    /** As sendCommand, with a task that sends its own result (a ModeDispatcher). */
    public void handleCommand(Connection connection, int sequence, int command, ItemRenderer task) {
        if (!connections.isConnected(connection)) {
            return;
        }
        if (!connections.hasPlayerCommand(connection, command)) {
            sendResult(session, connection, sequence, new CommandResult(-4));
            return;
        }
        task.render(session, connection, sequence);
    }

    /**
     * Runs a session command's task for the controller whose callback this is: by the command, or with none by its
     * code; a controller that may not send it gets -4, an unknown or disconnected one nothing.
     */
    public void dispatchCommand(IResultCallback caller, int sequence, CommandSpec command, int code, ItemRenderer task) {
        Connection connection = connections.getConnection(caller.asBinder());
        if (connection == null || !connections.isConnected(connection)) {
            return;
        }
        if (command != null ? !connections.hasCommand(connection, command) : !connections.hasCommandCode(connection, code)) {
            sendResult(session, connection, sequence, new CommandResult(-4));
            return;
        }
        task.render(session, connection, sequence);
    }

    /** A play request (CustomCommandTask's play/pause that is to play): the session's player starts, where it offers command 1, and the controller gets success. */
    public void completeCommand(Connection connection, int sequence) {
        PlayerListener player = session.playerListener;
        if (player.supports(1)) {
            player.start();
        }
        sendResult(session, connection, sequence, new CommandResult(0));
    }

    /** A player action as a session task that answers success (CommandResults.of), sending its result. */
    public static ItemRenderer wrapConsumer(Consumer2 action) {
        return new ModeDispatcher(CommandResults.of(action::accept), (byte) 1);
    }

    /** The play key: starts the player as command 1 (play/pause) for the controller. */
    public void sendUpdate(Connection connection, int sequence) {
        sendCommand(connection, sequence, 1, CommandResults.of(player -> ((PlayerListener) player).start()));
    }
}
