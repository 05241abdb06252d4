package app.core;

/** Text helpers for parsed fields. */
public final class TextUtil {
    private TextUtil() {
    }

    /** A missing value as null: an empty string (what JSONObject.optString gives for an absent key) becomes null. */
    public static String normalize(String value) {
        return value == null || value.isEmpty() ? null : value;
    }

    /** Appends the value and then the closing text to the builder, and returns its text. */
    public static String appendAndClose(int value, String close, StringBuilder sb) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
