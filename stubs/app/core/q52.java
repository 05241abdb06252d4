package app.core;

// Stand-in for the string-template helpers Kotlin compiles some concatenations to, under the obfuscated name some
// files call: g(prefix, value), h(first, separator, second) and e(value, prefix).
public final class q52 {
    private q52() {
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
