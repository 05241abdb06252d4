package app.core;

// Stand-in for media3's listener-set event: what one listener is told.
public interface ListenerEvent {
    void invoke(Object listener);
}
