package app.core;

// Stand-in for gRPC's ClientTransportFactory, which DelegatingCredentialsChannel is made with and does not call.
public interface TransportFactory {
}
