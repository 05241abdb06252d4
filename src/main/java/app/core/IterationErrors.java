package app.core;

import java.util.NoSuchElementException;

/**
 * Failures raised by iterators.
 */
public final class IterationErrors {
    private IterationErrors() {
    }

    /** Thrown by next() when the iterator has no element left. */
    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
