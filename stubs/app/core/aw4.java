package app.core;

// Stand-in for the Kotlin string template helper under its obfuscated name: j(n, prefix, suffix) is prefix + n + suffix.
public final class aw4 {
    private aw4() {
    }

    public static String j(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
