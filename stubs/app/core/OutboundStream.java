package app.core;

// Stand-in for gRPC's ClientStream as DelegatingCredentialsChannel hands one out; nothing here calls its members.
public interface OutboundStream {
}
