package app.core;

// Stand-in for the string-building helper (a StringBuilder sequence) under the name the files use.
public final class Formatter {
    private Formatter() {
    }

    /** prefix + first + separator + second, e.g. join(400, 200, "w", "x") is "w400x200". */
    public static String join(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }
}
