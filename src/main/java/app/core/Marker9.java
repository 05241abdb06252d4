package app.core;

/**
 * The player type that player listeners receive (ForwardingPlayerListener.onPositionDiscontinuity)
 * and that PaintLayer extends. Declares no members yet: no caller in the build calls one.
 */
public interface Marker9 {
}
