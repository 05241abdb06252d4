/*
 * Single-method callback that produces a rendered object from a connection manager, a connection
 * and an item count.
 */
package app.core;

public interface ItemRenderer {
    Object render(ConnectionManager connectionManager, Connection connection, int itemCount);
}
