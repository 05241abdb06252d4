package app.core;

// Stand-in for the shared time source a gRPC name resolver reads (ResolverDefaults.timeSource).
public interface ClockSource {
    long nanoTime();
}
