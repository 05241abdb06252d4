package app.core;

/** A controller's media item as a session task (kind 18, the only one made): the session callback's answer to it (ConnectionManager.applyItems). */
public final class ItemMapper implements ItemRenderer {
    public final MediaItem2 item;
    public final byte kind;

    public ItemMapper(MediaItem2 item, byte kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object render(ConnectionManager manager, Connection connection, int sequence) {
        return manager.applyItems(connection, DefaultTag.ofItem(item));
    }
}
