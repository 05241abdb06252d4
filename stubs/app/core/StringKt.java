package app.core;

// Stand-in for Kotlin's string-template concatenation of three parts under the name some files call.
public final class StringKt {
    private StringKt() {
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat4(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
