package app.core;

// Stand-in for Compose's Color(argb: Long) under the name the now-playing screen calls (Colors.argb).
public final class ArgbColors {
    private ArgbColors() {
    }

    public static long of(long argb) {
        return Colors.argb(argb);
    }
}
