package app.core;

// Stand-in for OkHttp's HTTP/2 frame writer as gRPC pings through it: a PING frame with its two 32-bit payload halves.
public interface PingFrameWriter {
    void ping(int payloadHigh, int payloadLow, boolean ack);
}
