package app.core;

// Stand-in for the binder a media3 controller and its session talk through: player commands (PlayerAction) and command results (SessionStub.sendResult).
public interface ConnectionSender {
    void sendStart(Request request);

    void sendStop(Request request);

    void sendResult(int sequence, CommandResult result);
}
