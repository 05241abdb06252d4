package app.core;

// Stand-in for gRPC's NameResolver.Factory under the name DnsTargetFactory implements: makes the resolver of a target.
public interface ResolverFactory {
    Object newResolver(ResolverSource source, ResolverArgs args);
}
