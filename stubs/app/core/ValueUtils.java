package app.core;

// Stand-in for the Kotlin runtime helpers the compiled code calls under this name: a formatted error() and Compose's
// Color(argb).
public final class ValueUtils {
    private ValueUtils() {
    }

    /** Throws IllegalStateException with the message formatted from the count. */
    public static void formatError(String format, int count) {
        throw new IllegalStateException(String.format(format, count));
    }

    /** Color(argb): the colour packed as Compose packs sRGB colours. */
    public static long colorOf(int argb) {
        return ColorValue.pack(argb);
    }
}
