package app.core;

// Stand-in for gRPC's ClientStreamTracer.StreamInfo (what a tracer factory is told about a new stream); no caller
// reads it.
public final class Subscriber {
}
