package app.core;

/** Failures for states the code rules out. */
public final class FailureUtils {
    private FailureUtils() {
    }

    /** A branch that can't be reached was reached. */
    public static AssertionError unreachable() {
        throw new AssertionError();
    }
}
