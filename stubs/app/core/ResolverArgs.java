package app.core;

// Stand-in for gRPC's NameResolver.Args, which DnsTargetFactory hands on to the resolver it makes.
public final class ResolverArgs {
}
