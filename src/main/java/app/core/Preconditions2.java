/*
 * Throwing helpers: each method throws at once with the given message and never returns, whatever
 * the caller passes. The Void-returning pair lets a failure stand where an expression is expected.
 */
package app.core;

public abstract class Preconditions2 {
    public static final void checkArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final Void failArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final void checkState(String str) {
        throw new IllegalStateException(str);
    }

    public static final Void failState(String str) {
        throw new IllegalStateException(str);
    }

    public static final void checkIndex(String str) {
        throw new IndexOutOfBoundsException(str);
    }
}
