package app.core;

import app.aether.player.security.NativeShield;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds two shared HTTP clients that both go through CertificatePinning.apply, and builds requests
 * against the configured REST base.
 */
public abstract class SupabaseApi {

    /** Set to keep the app from writing to the cloud tables; nothing in the tree sets it. */
    public static volatile boolean disabled;

    /** The community playlists last read, with the time they were read (list, millis). */
    public static volatile AccountTarget primaryCache;
    public static volatile AccountTarget secondaryCache;

    // ── Cached content-type + shared clients ──────────────────
    public static final MediaType jsonMediaType;

    public static final OkHttpClient httpClient;

    // ── Second client: pinned, with its own timeouts and a ping interval ──
    public static final OkHttpClient longPollClient;

    static {
        jsonMediaType = MediaType.get("application/json; charset=utf-8");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // One pool with capacity 16 is shared by every call made through httpClient.
        builder.connectionPool(new ConnectionPool(16, 5L, TimeUnit.MINUTES));
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(8L, unit);
        builder.readTimeout(10L, unit);
        CertificatePinning.applyPinning(builder);
        ContentHosts redirect = ContentHosts.fromSettings();
        if (redirect != null) {
            builder.addInterceptor(redirect);
        }
        httpClient = builder.build();
        OkHttpClient.Builder longPollBuilder = new OkHttpClient.Builder();
        longPollBuilder.pingInterval(15L, unit);
        longPollBuilder.readTimeout(0L, TimeUnit.MILLISECONDS);
        longPollBuilder.connectTimeout(15L, unit);
        // Pinning is applied to this builder as well, so neither client connects without it.
        CertificatePinning.applyPinning(longPollBuilder);
        longPollClient = longPollBuilder.build();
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
        fb.url(route);
        // The same key fills both the apikey entry and the Authorization entry, the latter
        // prefixed with "Bearer ".
        fb.header("apikey", key);
        fb.header("Authorization", "Bearer ".concat(key));
        fb.header("User-Agent", "AETHER/3.7.0 (Android music player)");
        return fb;
    }

    /**
     * The announcement rows of the announcements table, newest first: each row's fields as text, a
     * JSON null as null. A failed request throws, so the caller can go on to its other sources.
     */
    public static List<Map<String, String>> announcementRows() throws IOException, JSONException {
        Request request = requestBuilder("announcements?order=created_at.desc&limit=20").get().build();
        try (Response response = httpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("announcements HTTP " + response.code());
            }
            JSONArray rows = new JSONArray(response.body() != null ? response.body().string() : "[]");
            List<Map<String, String>> out = new ArrayList<>(rows.length());
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                Map<String, String> fields = new LinkedHashMap<>();
                for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    fields.put(key, row.isNull(key) ? null : String.valueOf(row.get(key)));
                }
                out.add(fields);
            }
            return out;
        }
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
        return StringOpsKt.take(maxLen, StringOpsKt.trim(cleaned).toString());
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
