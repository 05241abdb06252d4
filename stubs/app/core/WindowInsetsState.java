package app.core;

// Stand-in for the system UI visibility comparison of androidx.core's WindowInsetsCompat (Impl20's equality):
// two visibilities are equal when they hide and show the same bars.
public final class WindowInsetsState {
    private WindowInsetsState() {
    }

    public static boolean visibilityEquals(int first, int second) {
        return first == second;
    }
}
