/*
 * Turns text into an 11-character video id. A ytm: prefix is stripped and the rest checked
 * directly. Otherwise the text is parsed as an http or https URI, and the id is taken from the
 * path or the v query parameter, depending on the host. Each candidate must pass VIDEO_ID_PATTERN;
 * anything else yields null.
 */
package app.core;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Extracts YouTube video ids from links and raw ids. */
public abstract class VideoIdParser {

    /**
     * Exactly eleven characters from letters, digits, underscore and hyphen.
     */
    public static final LogTag VIDEO_ID_PATTERN = new LogTag("[A-Za-z0-9_-]{11}");

    /** Value of the first [name] parameter in an *already-extracted* raw [query]. */
    public static String getQueryParam(String query, String name) {
        if (query == null) return null;
        // Values are returned raw, with no percent-decoding, and a segment without '=' becomes a
        // key with an empty value. For example, query a=1&v=abc&v=def with name v gives abc, the
        // first match.
        Iterable<String> segments = StringOpsKt.split(query, new char[]{'&'});
        List pairs = new ArrayList(CollectionUtils.sizeOrDefault(segments, 10));
        for (Object segment : segments) {
            String segment2 = (String) segment;
            String k = StringOpsKt.substringBefore('=', segment2, segment2);
            String v = StringOpsKt.substringAfter('=', segment2, "");
            pairs.add(new AccountTarget(k, v));
        }
        for (Object pair : pairs) {
            AccountTarget pair2 = (AccountTarget) pair;
            if (LayoutHelper.equalsNullSafe(pair2.first, name)) {
                return (String) pair2.second;
            }
        }
        return null;
    }

    /**
     * Extracts an 11-character video id from a `ytm:` id or from a YouTube
     * watch, youtu.be, shorts, embed or live URL. Returns null when no valid
     * id can be found.
     */
    public static String extractVideoId(String raw) {
        if (raw == null) return null;
        String trimmed = StringOpsKt.trim(raw).toString();
        // Input that is empty or only whitespace returns null.
        if (!(trimmed.length() > 0)) trimmed = null;
        String input = trimmed;
        if (input == null) return null;
        if (StringCheckKt.startsWith(input, "ytm:", false)) {
            String candidate = StringOpsKt.removePrefix(input, "ytm:");
            return VIDEO_ID_PATTERN.matches(candidate) ? candidate : null;
        }
        URI uri;
        // A malformed URI string is caught and counts as no match.
        try {
            uri = new URI(input);
        } catch (Throwable t) {
            uri = null;
        }
        if (uri == null) return null;
        String scheme = uri.getScheme();
        if (scheme == null) return null;
        String lowerCase = scheme.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        String schemeLower = lowerCase;
        boolean isHttps = schemeLower.equals("https");
        if (!isHttps) {
            boolean isHttp = schemeLower.equals("http");
            if (!isHttp) return null;
        }
        String host = uri.getHost();
        if (host == null) return null;
        String lowerCase2 = host.toLowerCase(Locale.ROOT);
        lowerCase2.getClass();
        String host2 = lowerCase2;
        String host3 = StringOpsKt.removePrefix(StringOpsKt.removePrefix(host2, "www."), "m.");
        String rawPath = uri.getRawPath();
        if (rawPath == null) rawPath = "";
        String rawPath2 = rawPath;
        String result;
        switch (host3) {
            case "youtu.be":
                // Takes the last path segment, so /abcdefghijk gives abcdefghijk; the query is not
                // part of the raw path.
                String substringAfterLast = kotlin.text.StringsKt.substringAfterLast(rawPath2, '/', rawPath2);
                result = StringOpsKt.substringBefore('/', substringAfterLast, substringAfterLast);
                break;
            case "youtube.com":
            case "music.youtube.com":
            case "youtube-nocookie.com": {
                // Only the exact path /watch reads the v parameter, so /watch/ yields null.
                if (rawPath2.equals("/watch")) {
                    result = getQueryParam(uri.getRawQuery(), "v");
                } else if (StringCheckKt.startsWith(rawPath2, "/shorts/", false) || StringCheckKt.startsWith(rawPath2, "/embed/", false) || StringCheckKt.startsWith(rawPath2, "/live/", false)) {
                    // Splitting /shorts/abcdefghijk/x on '/' gives an empty first element, so
                    // index 2 holds the id; a bare /shorts/ gives an empty string, which then
                    // fails the pattern.
                    result = (String) StringOpsKt.split(rawPath2, new char[]{'/'}).get(2);
                } else {
                    result = null;
                }
                break;
            }
            default:
                result = null;
                break;
        }
        return (result != null && VIDEO_ID_PATTERN.matches(result)) ? result : null;
    }
}
