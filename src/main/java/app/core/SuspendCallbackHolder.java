package app.core;

public final class SuspendCallbackHolder extends BaseSink {
    public SuspendCallbackHolder(LiteMessage liteMessage) {
        super(liteMessage);
    }
}
