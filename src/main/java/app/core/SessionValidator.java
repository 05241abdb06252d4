package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Checks a session's Cookie header (as music.youtube.com's cookie jar gives it, or as pasted by the user):
 * a signed-in session carries both the SID and the SAPISID cookie.
 */
public final class SessionValidator {
    private SessionValidator() {
    }

    /**
     * The header's cookies by name, in order, when it holds a non-empty SID and SAPISID; null otherwise.
     * Pairs are split at ';' and at the first '='; pieces without '=' are skipped.
     */
    public static Map<String, String> a(String header) {
        Map<String, String> cookies = new LinkedHashMap<>();
        for (String piece : header.split(";")) {
            int eq = piece.indexOf('=');
            if (eq < 0) {
                continue;
            }
            cookies.put(piece.substring(0, eq).trim(), piece.substring(eq + 1).trim());
        }
        String sid = cookies.get("SID");
        String sapisid = cookies.get("SAPISID");
        if (sid == null || sid.isEmpty() || sapisid == null || sapisid.isEmpty()) {
            return null;
        }
        return cookies;
    }
}
