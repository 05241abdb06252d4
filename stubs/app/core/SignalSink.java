package app.core;

// Stand-in for a kotlinx SendChannel as Compose's snapshot manager signals it: offer(value) sends without waiting.
public interface SignalSink {
    boolean offer(Object value);
}
