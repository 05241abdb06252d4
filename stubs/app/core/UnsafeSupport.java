package app.core;

// Stand-in for protobuf's UnsafeUtil checks: whether sun.misc.Unsafe can be had (available) and reads arrays (usable).
public final class UnsafeSupport {
    public static final boolean available;
    public static final boolean usable;

    static {
        boolean found;
        try {
            found = UnsafeAccess.UNSAFE.arrayBaseOffset(byte[].class) >= 0;
        } catch (Throwable e) {
            found = false;
        }
        available = found;
        usable = found;
    }

    private UnsafeSupport() {
    }
}
