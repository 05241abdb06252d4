package app.core;

/**
 * The navigator MainScreen hands to its ChartController (built empty, once per screen). No code in
 * the tree reads anything from it.
 */
public final class MessageQueue {
    public MessageQueue() {
    }
}
