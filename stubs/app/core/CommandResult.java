package app.core;

// Stand-in for media3's SessionResult: a command's result code (-4: not allowed, -6: not supported).
public final class CommandResult {
    public final int resultCode;

    public CommandResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
