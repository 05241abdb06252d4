package app.core;

// Stand-in for protobuf's failed argument check (a capacity below the list's size).
public final class ThrowHelper {
    private ThrowHelper() {
    }

    public static void unreachable() {
        throw new IllegalArgumentException();
    }
}
