package app.core;

// Stand-in for media3's result-sending step of a session command: a command's result goes back to its controller under the command's sequence number (ModeDispatcher mode 0).
public final class ConnectionIndexAction implements Consumer2 {
    public final Connection connection;
    public final int sequence;
    public final byte kind;

    public ConnectionIndexAction(Connection connection, int sequence, byte kind) {
        this.connection = connection;
        this.sequence = sequence;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        if (result instanceof CommandResult) {
            SessionStub.sendResult(null, connection, sequence, (CommandResult) result);
        }
    }
}
