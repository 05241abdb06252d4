package app.core;

// Stand-in for a registered ActivityResultLauncher as its holder's cleanup calls it: start() unregisters it.
public interface Config {
    void start();
}
