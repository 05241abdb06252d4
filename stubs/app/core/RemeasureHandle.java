package app.core;

// Stand-in for Compose's Remeasurement: asks the list to measure again at once.
public interface RemeasureHandle {
    void forceRemeasure();
}
