package app.core;

/**
 * Forwards messages to backend with a fixed level and fixed caller and stack flags. Unused
 * argument slots are passed as null.
 */
public final class Logger2 {
    public final LogBackend backend;
    public final byte level;
    public final boolean withCaller;
    public final boolean withStack;
    /** The measurement runtime's error and info channels, where this logger stands for its whole log. */
    public Logger2 error;
    public Logger2 info;

    public Logger2(final LogBackend backend, final int level, final boolean withCaller, final boolean withStack) {
        this.backend = backend;
        // The level is stored as a byte, so values outside −128..127 wrap.
        this.level = (byte) level;
        this.withCaller = withCaller;
        this.withStack = withStack;
    }

    public final void log(final String s) {
        backend.write(level, withCaller, withStack, s, null, null, null);
    }

    /** logObject under the name the install referrer's reader calls it by. */
    public final void log(final Object o, final String s) {
        logObject(o, s);
    }

    public final void logObject(final Object o, final String s) {
        backend.write(level, withCaller, withStack, s, o, null, null);
    }

    /** logObject under the name the sGTM batch step calls. */
    public final void logValue(final Object o, final String s) {
        logObject(o, s);
    }

    public final void logObjects(final Object o, final Object o2, final String s) {
        final boolean b = withStack;
        backend.write(level, withCaller, b, s, o, o2, null);
    }

    public final void logArgs(final String s, final Object o, final Object o2, final Object o3) {
        final boolean b = withCaller;
        final boolean b2 = withStack;
        backend.write(level, b, b2, s, o, o2, o3);
    }
}
