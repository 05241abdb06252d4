package app.core;

// Stand-in for gRPC's ClientStreamTracer.Factory: it makes the tracer for each new stream of a call.
public abstract class Source3 {
    public abstract StreamListener subscribe(Subscriber info, HeaderSet headers);
}
