package app.core;

// Stand-in for coil's DataSource under the name the files use: where a loaded image came from.
public enum LoadSource {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK
}
