package app.core;

import kotlin.NoWhenBranchMatchedException;

/**
 * Checks for branches that cannot be reached: fail is called after every known case of a closed
 * set (an enum ordinal, a sealed kind) was tried.
 */
public final class Assertions {
    /** An alignment by kind (AlignLambda's kinds; 6 top, 7 start) under the name HomeScreenKt's spacedBy arrangements take it by. */
    public final byte kind;

    private Assertions() {
        this.kind = 0;
    }

    public Assertions(byte kind) {
        this.kind = kind;
    }

    /** No case matched the value: throws NoWhenBranchMatchedException. */
    public static void noWhenBranchMatched() {
        fail();
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }

    /** The name some files call fail() by. */
    public static void unreachable() {
        fail();
    }

    /** Reports a state that cannot happen, with its message (Checks.illegalState). */
    public static void fail(String message) {
        Checks.illegalState(message);
    }

    /** Checks.illegalState under the name the coroutine bodies call it by. */
    public static void illegalState(String message) {
        fail(message);
    }
}
