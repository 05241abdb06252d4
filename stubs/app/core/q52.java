package app.core;

// Stand-in for the string-template helpers Kotlin compiles some concatenations to, under the obfuscated name some
// files call: g(prefix, value), h(first, separator, second) and e(value, prefix).
public final class q52 {
    private q52() {
    }

    /** Closes three layout nodes (composer.p(true) each), as an inlined Row in a Box in a Row ends. */
    public static void t(Object composer, boolean first, boolean second, boolean third) {
        ComposerImpl c = (ComposerImpl) composer;
        c.p(first);
        c.p(second);
        c.p(third);
    }

    public static String g(String prefix, Object value) {
        return prefix + value;
    }

    public static String h(String first, String separator, String second) {
        return first + separator + second;
    }

    public static String e(int value, String prefix) {
        return prefix + value;
    }
}
