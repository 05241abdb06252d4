/*
 * Every stream event here is an empty hook, so a tracer sees only the events it overrides.
 */
package app.core;

// Stand-in for gRPC's ClientStreamTracer: a call's stream events, each ignored unless a tracer overrides it.
public abstract class StreamListener {
    public void onOutboundHeaders() {
    }

    public void onInboundHeaders(HeaderSet headers) {
    }

    public void onOutboundMessage(int seqNo) {
    }

    public void onOutboundMessageSent(long seqNo, int optionalWireSize, long optionalUncompressedSize) {
    }

    public void onTrailers(HeaderSet trailers) {
    }

    public void onOutboundWireSize(long bytes) {
    }

    public void onOutboundUncompressedSize(long bytes) {
    }

    public void onReady() {
    }

    public void onInboundMessage(int seqNo) {
    }

    public void onInboundMessageRead(long seqNo, int optionalWireSize, long optionalUncompressedSize) {
    }

    public void onInboundWireSize(long bytes) {
    }

    public void onInboundUncompressedSize(long bytes) {
    }

    public void onPendingStream() {
    }

    public void onAnnotation(String annotation) {
    }

    public void addLabel(String key, String value) {
    }

    public void onCreated() {
    }

    public void onStreamClosed(CallStatus status) {
    }

    public void onStreamCreated(StreamAttributes transportAttrs, HeaderSet headers) {
    }
}
