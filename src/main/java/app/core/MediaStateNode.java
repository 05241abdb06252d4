package app.core;

/**
 * The node kind StateContainer is: a modifier node that keeps the player's latest PlaybackState for the
 * nodes around it. It adds no methods (MediaListener, a Connection listener, is another
 * type).
 */
public interface MediaStateNode {
}
