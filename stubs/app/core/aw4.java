package app.core;

// Stand-in for the Kotlin string template helper under its obfuscated name: j(n, prefix, suffix) is prefix + n + suffix.
public final class aw4 {
    private aw4() {
    }

    public static String j(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** A template's last two pieces appended to the builder begun with the first: the whole string. */
    public static String o(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** closeQuietly's step: closes the resource (its caller drops what it throws, save runtime exceptions). */
    public static void r(AutoCloseable closeable) throws Exception {
        closeable.close();
    }
}
