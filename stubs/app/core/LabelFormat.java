package app.core;

// Stand-in for a Kotlin string template the compiler outlined: prefix, value, suffix.
public final class LabelFormat {
    private LabelFormat() {
    }

    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
