package app.core;

// Stand-in for media3's Clock as its player builder keeps it.
public interface TimeSource {
    long elapsedRealtime();
}
