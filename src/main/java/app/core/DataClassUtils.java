package app.core;

/** Steps of a data class's hashCode and toString. */
public final class DataClassUtils {
    private DataClassUtils() {
    }

    /** (acc + Boolean.hashCode(value)) * factor. */
    public static int combineHash(int acc, int factor, boolean value) {
        return (acc + Boolean.hashCode(value)) * factor;
    }

    /** Appends value and suffix and returns the text. */
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
