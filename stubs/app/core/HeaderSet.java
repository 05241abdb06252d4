package app.core;

// Stand-in for gRPC's Metadata (a call's headers or trailers) as the stream tracers hand it on; no caller reads it.
public final class HeaderSet {
}
