/*
 * A mutable node that carries one PlaybackState, set and read directly through its public field.
 */
package app.core;

public final class StateContainer extends BaseState2 implements MediaStateNode {
    public PlaybackState state;
}
