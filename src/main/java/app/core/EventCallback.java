/*
 * Receives a connection together with an integer event type.
 */
package app.core;

public interface EventCallback {
    void onEvent(Connection connection, int regEventType);
}
