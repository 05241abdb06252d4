package app.core;

// Stand-in for Kotlin's String.plus under the name the options sheet's Explore card calls: the two texts joined.
public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
