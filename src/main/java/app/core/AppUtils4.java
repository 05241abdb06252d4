package app.core;

/** Argument checks. */
public final class AppUtils4 {
    private AppUtils4() {
    }

    /** The text itself; throws IllegalArgumentException when it is null or empty. */
    public static String requireNonEmpty(String text) {
        return CloseUtil.requireNonEmpty(text);
    }

    public static String checkNotEmpty(String text) {
        return CloseUtil.requireNonEmpty(text);
    }
}
