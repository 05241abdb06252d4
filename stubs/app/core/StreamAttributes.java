package app.core;

// Stand-in for gRPC's transport Attributes as a stream tracer is handed them; no caller reads them.
public final class StreamAttributes {
}
