package app.core;

// Stand-in for the closeable resource a ResourceHolder holds.
public interface Resource {
    void close();
}
