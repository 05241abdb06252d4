package app.core;

// Stand-in under a raw name for the count text the keep layer's "Coming down" heading shows (z: the number as text).
public final class vy7 {
    private vy7() {
    }

    public static String z(int count) {
        return String.valueOf(count);
    }
}
