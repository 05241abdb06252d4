package app.core;

// Stand-in for Firebase's process start-time record: set once, under LOCK, by the first initialize.
public final class StartupClock {
    public static final Object OUTER_LOCK = new Object();
    public static final Object LOCK = new Object();
    public static boolean initialized;
    public static long startTime;

    private StartupClock() {
    }

    /** Wall-clock now in milliseconds. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
