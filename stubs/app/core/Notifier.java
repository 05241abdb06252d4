package app.core;

// Stand-in for a lifecycle library's change notifier: run after the registry's entries change.
public interface Notifier {
    void run();
}
