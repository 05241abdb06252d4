package app.core;

/**
 * Places content of one size inside a space: both sizes and the result offset are packed into a
 * long (x or width in the high 32 bits, y or height in the low 32).
 */
public interface AlignmentStrategy {
    long align(long size, long space, DrawState state);
}
