package app.core;

import app.aether.player.security.NativeShield;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.Util;

/**
 * Holds two shared HTTP clients that both go through CertificatePinning.apply, and builds requests
 * against the configured REST base.
 */
public abstract class SupabaseApi {

    public static volatile ApiCache primaryCache;
    public static volatile ApiCache secondaryCache;

    // ── Cached content-type + shared clients ──────────────────
    public static final MediaType jsonMediaType;

    public static final OkHttpClient httpClient;

    // ── Second client: pinned, with its own timeouts and a ping interval ──
    public static final OkHttpClient longPollClient;

    static {
        jsonMediaType = MediaType.Companion.a("application/json; charset=utf-8");
        CertificatePinner pinner = CertificatePinning.pinner;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // One pool with capacity 16 is shared by every call made through httpClient.
        builder.b = new ConnectionPool(16);
        TimeUnit unit = TimeUnit.SECONDS;
        builder.a(8L, unit);
        builder.b(10L, unit);
        CertificatePinning.apply(builder);
        httpClient = new OkHttpClient(builder);
        OkHttpClient.Builder longPollBuilder = new OkHttpClient.Builder();
        longPollBuilder.A = Util.b("interval", 15L, unit);
        longPollBuilder.b(0L, TimeUnit.MILLISECONDS);
        longPollBuilder.a(15L, unit);
        // Pinning is applied to this builder as well, so neither client connects without it.
        CertificatePinning.apply(longPollBuilder);
        longPollClient = new OkHttpClient(longPollBuilder);
    }

    /**
     * A route that does not start with "http" is treated as relative. For example, "tracks"
     * becomes "<base>/rest/v1/tracks", and a full URL is used unchanged.
     */
    public static Request.Builder requestBuilder(String route) {
        // Fallback encoded strings are only used when shielded config is unavailable.
        String key = NativeShield.INSTANCE.configSlot(1);
        // Each shielded slot falls back to its own encoded table independently, so the key and the
        // base URL can come from different sources.
        if (key == null) {
            key = decodeChars(fallbackKeyCodes);
        }
        Request.Builder fb = new Request.Builder();
        if (!StringCheckKt.startsWith(route, "http", false)) {
            String baseUrl = NativeShield.INSTANCE.configSlot(0);
            if (baseUrl == null) {
                baseUrl = decodeChars(fallbackUrlCodes);
            }
            route = MessageFormat2.concat(baseUrl.concat("/rest/v1"), "/", route);
        }
        fb.e(route);
        // The same key fills both the apikey entry and the Authorization entry, the latter
        // prefixed with "Bearer ".
        fb.c("apikey", key);
        fb.c("Authorization", "Bearer ".concat(key));
        fb.c("User-Agent", "AETHER/3.7.0 (Android music player)");
        return fb;
    }

    /**
     * XORs every code with 90 and casts it to char, so applying it twice gives back the input. For
     * example, 0 becomes 90, which is 'Z'. An empty array gives "".
     */
    public static String decodeChars(int[] codes) {
        ArrayList out = new ArrayList(codes.length);
        for (int code : codes) {
            out.add(Character.valueOf((char) (code ^ 90)));
        }
        char[] chars = new char[out.size()];
        int i = 0;
        Iterator it = out.iterator();
        while (it.hasNext()) {
            chars[i] = ((Character) it.next()).charValue();
            i++;
        }
        return new String(chars);
    }

    public static final int[] fallbackUrlCodes = {
            50, 46, 46, 42, 41, 96, 117, 117, 45, 42, 42, 46, 42, 34, 32, 55, 54, 62, 63, 63, 62, 44, 56, 63, 44, 60, 63, 41, 116, 41, 47, 42, 59, 56, 59, 41, 63, 116, 57, 53
    };

    public static final int[] fallbackKeyCodes = {
            41, 56, 5, 42, 47, 56, 54, 51, 41, 50, 59, 56, 54, 63, 5, 0, 32, 12, 44, 42, 105, 20, 49, 10, 48, 30, 42, 14, 14, 111, 46, 53, 49, 40, 10, 28, 27, 5, 31, 111, 24, 35, 41, 17, 2, 54
    };

    /** Strip control characters other than newline, trim and truncate the text. */
    public static String sanitizeText(int maxLen, String text) {
        // Removes every control character except '\n', including '\r' and '\t'. The text must not
        // be null.
        String cleaned = Pattern.compile("[\\p{Cntrl}&&[^\n]]").matcher(text).replaceAll("");
        // Truncation runs after the trim, so maxLen counts only the kept text.
        return StringOpsKt.truncate(maxLen, StringOpsKt.trim(cleaned).toString());
    }

    /** Validate and return an HTTPS URL, or null if invalid. */
    public static String validateHttpsUrl(String url) {
        // Null input becomes "", which then fails the prefix check and returns null.
        String t = (url != null ? StringOpsKt.trim(url).toString() : null);
        String trimmed = t != null ? t : "";
        // The 1024 limit is measured on the trimmed string, not on the raw input.
        if (!StringCheckKt.startsWith(trimmed, "https://", true) || trimmed.length() > 1024) return null;
        return trimmed;
    }
}
