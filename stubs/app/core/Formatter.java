package app.core;

// Stand-in for the string-building helper (a StringBuilder sequence) under the name the files use.
public final class Formatter {
    private Formatter() {
    }

    /** prefix + first + separator + second, e.g. join(400, 200, "w", "x") is "w400x200". */
    public static String join(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    /** (acc + hash of value) * factor: one step of a data class's hashCode; null counts 0. */
    public static int hashString(int acc, int factor, String value) {
        return (acc + (value == null ? 0 : value.hashCode())) * factor;
    }

    /** (acc + Boolean.hashCode(value)) * factor. */
    public static int hashBoolean(int acc, int factor, boolean value) {
        return (acc + Boolean.hashCode(value)) * factor;
    }

    /** Appends value and suffix and returns the text. */
    public static String finish(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
