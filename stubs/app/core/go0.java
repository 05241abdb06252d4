package app.core;

// Stand-in for Compose's ColorFilter as a paint holds it (ColorState's e).
public interface go0 {
}
