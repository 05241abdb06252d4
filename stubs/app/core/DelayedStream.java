package app.core;

// Stand-in for gRPC's DelayedStream: handed out before the real stream exists, which setStream gives it later.
public final class DelayedStream implements OutboundStream {
    public final String reason;
    public volatile OutboundStream realStream;

    public DelayedStream(String reason) {
        this.reason = reason;
    }

    public void setStream(OutboundStream stream) {
        this.realStream = stream;
    }
}
