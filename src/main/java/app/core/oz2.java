package app.core;

/**
 * Marker type of the boxed values kept in state (LongValue is the one implementer); it declares
 * no members.
 */
public interface oz2 {
}
