package app.core;

// Stand-in for media3's result-sending step of a session command that goes through the session's stub (ModeDispatcher's other modes): SessionStub.sendResult.
public final class ManagerConnectionAction implements Consumer2 {
    public final ConnectionManager manager;
    public final Connection connection;
    public final int sequence;
    public final byte kind;

    public ManagerConnectionAction(ConnectionManager manager, Connection connection, int sequence, byte kind) {
        this.manager = manager;
        this.connection = connection;
        this.sequence = sequence;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        // A task may answer with a future that is already done (ResultFutures.immediate): its value is the result.
        if (result instanceof java.util.concurrent.Future && ((java.util.concurrent.Future) result).isDone()) {
            try {
                result = ((java.util.concurrent.Future) result).get();
            } catch (Exception failed) {
                return;
            }
        }
        if (result instanceof CommandResult) {
            SessionStub.sendResult(manager, connection, sequence, (CommandResult) result);
        }
    }
}
