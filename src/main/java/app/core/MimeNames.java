package app.core;

import java.util.Locale;

/**
 * MIME type names in their one written form (lower case), as CueFormatter sets them.
 */
public final class MimeNames {
    private MimeNames() {
    }

    public static String normalize(String mimeType) {
        return mimeType == null ? null : mimeType.toLowerCase(Locale.ROOT);
    }
}
