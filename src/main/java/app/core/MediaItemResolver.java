package app.core;

/** The session callback's answer to the items a controller adds or sets (ConnectionManager.itemResolver). */
public interface MediaItemResolver {
    Object resolve(Connection connection, java.util.List items);
}
