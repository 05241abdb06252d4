package app.core;

// Stand-in for okio's BufferedSource under the raw name FileSystemHandle hands its reader out by.
public abstract class aa0 implements java.io.Closeable {
}
