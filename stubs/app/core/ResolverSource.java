package app.core;

// Stand-in for the source a gRPC name resolver is asked for (ResolverFactory.newResolver); NetworkRequest is its one kind.
public interface ResolverSource {
}
