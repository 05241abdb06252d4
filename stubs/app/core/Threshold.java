package app.core;

// Stand-in for the pointer input scope that gesture handlers receive (MediaTask2 kind 7 starts its two jobs in it).
public interface Threshold {
}
