package app.core;

// Stand-in for the binder a media3 controller sends player commands through (PlayerAction).
public interface ConnectionSender {
    void sendStart(Request request);

    void sendStop(Request request);
}
