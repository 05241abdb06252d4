package app.core;

// Stand-in for media3's SessionCommand: a command a controller may be allowed to send (ControllerRegistry.hasCommand):
// its code (0 for a custom command, e.g. 40010 set rating) and a custom command's action.
public final class CommandSpec implements TimerHandle {
    public final int code;
    public final String action;

    public CommandSpec(int code, String action) {
        this.code = code;
        this.action = action;
    }
}
