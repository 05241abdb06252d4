package app.core;

// Supplies a value together with its origin.
public interface ValueSource2 {
    /**
     * Callers read the value and its origin through separate calls.
     */
    Object getValue();
    ValueOrigin getSource();
}
