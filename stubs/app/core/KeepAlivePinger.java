package app.core;

// Stand-in for gRPC's ClientKeepAlivePinger (KeepAliveTask calls it NativeCanvas, Compose's canvas here): the transport it pings.
public final class KeepAlivePinger {
    public final PingTransport transport;

    public KeepAlivePinger(PingTransport transport) {
        this.transport = transport;
    }
}
