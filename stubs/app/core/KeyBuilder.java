package app.core;

// Stand-in for Kotlin's string templates (their StringBuilder appends) under the name HomeScreenKt builds its cache
// keys by: StringConcat's.
public final class KeyBuilder {
    private KeyBuilder() {
    }

    public static String concat(String first, String second, String third, String fourth) {
        return StringConcat.concat(first, second, third, fourth);
    }
}
