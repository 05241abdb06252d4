package app.core;

/** A clean-up step that StoreLambda kind 3 runs. */
public interface Cleanup {
    void run();
}
