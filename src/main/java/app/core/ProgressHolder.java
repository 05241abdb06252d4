package app.core;

public final class ProgressHolder extends SuspendFrame {
    public ProgressSource source;
    public long progress;
}
