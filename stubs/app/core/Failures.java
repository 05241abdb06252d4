package app.core;

import java.util.NoSuchElementException;

// Stand-in for the Kotlin and library failure helpers (check, require, error, when's NoWhenBranchMatched,
// first() on an empty array) under the one name the files call them by: each throws the exception
// the original throws; the return type lets a caller write `throw Failures.x(...)`.
public final class Failures {
    private Failures() {
    }

    public static RuntimeException illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static RuntimeException illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** require's message built as prefix + value (e.g. "duplicate element: " + element). */
    public static RuntimeException illegalArgument(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static RuntimeException fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static RuntimeException raise(String message) {
        throw new IllegalArgumentException(message);
    }

    public static RuntimeException raise(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static RuntimeException noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static RuntimeException noBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** An encoded length past Integer.MAX_VALUE (overflow is the length less 2^32). */
    public static RuntimeException lengthOverflow(long overflow) {
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (overflow + 4294967296L));
    }

    /** Throws the throwable as it is, checked or not, where the caller's signature does not declare it. */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
