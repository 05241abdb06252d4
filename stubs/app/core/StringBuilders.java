package app.core;

// Stand-in for the Kotlin string-template builder steps under the name the files use.
public final class StringBuilders {
    private StringBuilders() {
    }

    /** Appends the four parts in order and returns the builder. */
    public static StringBuilder appendAll(StringBuilder builder, Object a, String b, Object c, String d) {
        return builder.append(a).append(b).append(c).append(d);
    }
}
