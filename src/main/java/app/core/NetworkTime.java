package app.core;

/**
 * The process-wide time read from a time server: timeValue is valid only while available is true,
 * and both are read and written under lock.
 */
public final class NetworkTime {
    public static final Object lock = new Object();
    public static boolean available;
    public static long timeValue;

    private NetworkTime() {
    }
}
