package app.core;

// Stand-in for the Kotlin string-template builder steps under the name the files use.
public final class StringBuilders {
    private StringBuilders() {
    }

    /** Appends the four parts in order and returns the builder. */
    public static StringBuilder appendAll(StringBuilder builder, Object a, String b, Object c, String d) {
        return builder.append(a).append(b).append(c).append(d);
    }

    /** A builder holding the five parts in order. */
    public static StringBuilder start(String first, float second, String third, float fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** prefix followed by number, built in builder, e.g. "Node" and 42 give "Node42". */
    public static String prefixNumber(int number, String prefix, StringBuilder builder) {
        return builder.append(prefix).append(number).toString();
    }

    /** The builder's text followed by the two parts, e.g. "a,7,x" with "," and "p" gives "a,7,x,p". */
    public static String finish(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
