/*
 * EventListener whose handle ignores every event, null included.
 */
package app.core;

public final class NoOpListener implements EventListener {
    @Override
    public final void handle(Event event) {
    }
}
