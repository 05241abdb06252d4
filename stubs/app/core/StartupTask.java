package app.core;

// Stand-in for a library's startup hook: run once when the process starts.
public interface StartupTask {
    void initialize();
}
