package app.core;

/**
 * A session task followed by a player action (kind 27, the only one made): the first task runs (the items a controller
 * sets are resolved), then the action is applied to the session's player, and the controller gets success.
 */
public final class ChainedTask implements ItemRenderer {
    public final ItemRenderer first;
    public final zw0 then;
    public final byte kind;

    public ChainedTask(ItemRenderer first, zw0 then, byte kind) {
        this.first = first;
        this.then = then;
        this.kind = kind;
    }

    @Override
    public Object render(ConnectionManager manager, Connection connection, int sequence) {
        manager.ensureInitialized();
        first.render(manager, connection, sequence);
        then.accept(manager.playerListener);
        return new CommandResult(0);
    }
}
