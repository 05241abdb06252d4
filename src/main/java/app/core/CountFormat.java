package app.core;

/** A playlist's song count as a library row's subtitle ("1 song", "12 songs"). */
public final class CountFormat {
    private CountFormat() {
    }

    public static String format(int count) {
        return ComposeHelpers.pluralize(count, "song");
    }
}
