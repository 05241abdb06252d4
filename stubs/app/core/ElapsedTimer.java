package app.core;

// Stand-in for Guava's Stopwatch as a gRPC resolver keeps one (DnsTargetFactory makes it unstarted).
public final class ElapsedTimer {
}
