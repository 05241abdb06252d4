package app.core;

/** A status that is ready or not (MediaTask kind 17 opens the player controller while it is not). */
public interface StatusSnapshot {
    boolean isReady();
}
