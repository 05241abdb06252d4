package app.core;

// Stand-in for a resettable component: returns to its first state.
public interface Resettable {
    void reset();
}
