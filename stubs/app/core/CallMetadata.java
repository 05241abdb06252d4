package app.core;

// Stand-in for gRPC's Metadata: a call's headers or trailers (a closed call's listener is handed empty trailers when
// the close status is its own).
public final class CallMetadata {
}
