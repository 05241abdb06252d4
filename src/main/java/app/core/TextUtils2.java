package app.core;

/** Text read from an import source, made fit to store as a title, artist, album or description. */
public final class TextUtils2 {
    /** Runs of control characters (line breaks, tabs and the like). */
    public static final LogTag controlCharPattern = new LogTag("\\p{Cntrl}+");

    private TextUtils2() {
    }

    /**
     * The text with control characters turned into spaces, trimmed and cut to at most max
     * characters; null for null or blank text.
     */
    public static String truncate(int max, String text) {
        if (text == null) {
            return null;
        }
        String trimmed = controlCharPattern.replace(text, " ").trim();
        if (trimmed.isEmpty()) {
            return null;
        }
        return trimmed.length() > max ? trimmed.substring(0, max).trim() : trimmed;
    }

    /** The bytes read as UTF-8 text; malformed sequences become the replacement character. */
    public static String decodeBytes(byte[] bytes) {
        return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }
}
