package app.core;

// Stand-in for the runtime's precondition/failure helpers (error(), check(), NoWhenBranchMatchedException)
// under the name the files use.
public final class Logger3 {
    public final byte kind;

    /** coil3's EventListener.Factory.NONE: the image loader's event listener factory that reports nothing. */
    public static final Object defaultEventFactory = new Object();

    /** check(false) { message }: throws IllegalStateException(message). */
    public static void i(String message) {
        throw new IllegalStateException(message);
    }

    public Logger3(byte kind) {
        this.kind = kind;
    }

    /** A list changed under a running read: throws ConcurrentModificationException. */
    public static void concurrentModification() {
        throw new java.util.ConcurrentModificationException();
    }

    public static RuntimeException fail() {
        throw new IllegalStateException();
    }

    /** NoWhenBranchMatchedException under the name SectionRenderer calls. */
    public static RuntimeException reportUnmatched() {
        return fail();
    }

    public static RuntimeException fail(String message) {
        throw new IllegalStateException(message);
    }

    public static RuntimeException warn(String message) {
        throw new IllegalStateException(message);
    }

    public static RuntimeException unexpectedCase() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static RuntimeException noWhenBranchMatched() {
        return unexpectedCase();
    }

    /** A case that should not occur occurred: logged, and the caller goes on. */
    public static void logUnreachable() {
        android.util.Log.w("Aether", "unreachable case", new IllegalStateException());
    }

    /** A branch that can't be reached was reached. */
    public static RuntimeException unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** A broken precondition (Compose's throwIllegalStateException): throws IllegalStateException(message). */
    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    /** Reports a state that should not occur (logged; the caller goes on). */
    public static void report(String message) {
        android.util.Log.w("Aether", message);
    }

    /** NoWhenBranchMatchedException under the name ActionFunction calls. */
    public static RuntimeException noBranchMatched() {
        return unexpectedCase();
    }
}
