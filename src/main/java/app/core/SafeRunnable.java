/*
 * A base class for runnables whose throwUnchecked rethrows any throwable, checked or not,
 * unwrapped.
 */
package app.core;

public abstract class SafeRunnable {

    public abstract void run();

    public void throwUnchecked(Throwable th) {
        // The caller sees the original exception object, not a RuntimeException wrapper.
        throw rethrow(th);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
