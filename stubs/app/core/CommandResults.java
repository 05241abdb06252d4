package app.core;

// Stand-in for media3's MediaSessionStub.sendSessionResultSuccess: a session task that applies one player action to the session's player and answers success.
public final class CommandResults {
    private CommandResults() {
    }

    public static ItemRenderer of(zw0 action) {
        return (manager, connection, sequence) -> {
            manager.ensureInitialized();
            action.accept(manager.playerListener);
            return new CommandResult(0);
        };
    }
}
