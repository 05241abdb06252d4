package app.core;

// Stand-in for grpc's time provider: the current time in nanoseconds.
public interface NanoClock {
    long nanoTime();
}
