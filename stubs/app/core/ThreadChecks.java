package app.core;

// Stand-in: the thread check PerThreadDefaults' last kind runs before it records the thread's state.
public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static void verify(Thread thread) {
        if (thread == null) {
            throw new NullPointerException("thread");
        }
    }
}
