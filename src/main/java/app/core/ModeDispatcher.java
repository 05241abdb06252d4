/*
 * Wraps a delegate ItemRenderer and passes it to ItemRendering.renderItem together with an action
 * chosen by mode. Mode 0 builds a ConnectionIndexAction from the connection and index, and any
 * other mode builds a ManagerConnectionAction that also carries the manager.
 */
package app.core;

public final class ModeDispatcher implements ItemRenderer {
    public final byte mode;
    public final ItemRenderer delegate;

    public ModeDispatcher(ItemRenderer itemRenderer, byte b) {
        this.mode = b;
        this.delegate = itemRenderer;
    }

    @Override
    public final Object render(ConnectionManager connectionManager, Connection connection, int index) {
        byte mode = this.mode;
        ItemRenderer itemRenderer = this.delegate;
        switch (mode) {
            case 0:
                return ItemRendering.renderItem(connectionManager, connection, index, itemRenderer, new ConnectionIndexAction(connection, index, (byte) 6));
            default:
                return ItemRendering.renderItem(connectionManager, connection, index, itemRenderer, new ManagerConnectionAction(connectionManager, connection, index, (byte) 4));
        }
    }
}
