package app.core;

// Stand-in for the message a media3 controller sends to start or stop the player (PlayerMessages builds it): the trigger it carries.
public final class Request {
    public final boolean start;
    public final int trigger;

    public Request(boolean start, int trigger) {
        this.start = start;
        this.trigger = trigger;
    }
}
