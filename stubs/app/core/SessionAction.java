package app.core;

// Stand-in for media3's listener-set event: the action a session hands each of its listeners (TimeSeekAction); it takes one listener, as Consumer2 does.
public interface SessionAction extends Consumer2 {
}
