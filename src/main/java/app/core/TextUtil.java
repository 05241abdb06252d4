package app.core;

/** Text helpers for parsed fields. */
public final class TextUtil {
    private TextUtil() {
    }

    /** A missing value as null: an empty string (what JSONObject.optString gives for an absent key) becomes null. */
    public static String normalize(String value) {
        return value == null || value.isEmpty() ? null : value;
    }
}
