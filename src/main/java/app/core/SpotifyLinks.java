/*
 * Turns pasted text into Spotify identifiers and turns fetched Spotify pages into an import
 * result. Link parsing first narrows the input with extractUrl, then handles spotify: URIs by
 * prefix and http(s) links by checking for a spotify.com host and scanning path segments.
 * resolvePlaylist and extractAccessToken both look for the page's __NEXT_DATA__ script, parse JSON
 * through parseJson, where errors become null, and fall back to HTML-unescaped text. walkJson
 * drives a visitor over every JSON object to collect tracks. The compiled patterns and the JSON
 * codec are static and shared by all calls.
 */
package app.core;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/** Spotify link handling: parsing share links and `spotify:` URIs, reading Spotify pages and turning them into an `ImportedLibrary`. */
public final class SpotifyLinks {
    /**
     * Matches the first http or https run up to whitespace, an angle bracket or a quote; trailing
     * punctuation such as a closing parenthesis or full stop stays in the match.
     */
    public static final CompiledPattern urlPattern = new CompiledPattern("https?://[^\\s<>\"']+");
    public static final CompiledPattern emptyPattern = new CompiledPattern("");
    /**
     * Captures a 22-character alphanumeric id that follows spotify:playlist: or /playlist/.
     */
    public static final CompiledPattern playlistIdPattern = new CompiledPattern("(?:spotify:playlist:|/playlist/)([A-Za-z0-9]{22})");
    /**
     * DOT_MATCHES_ALL lets the script body span lines; the lazy group stops at the first closing
     * script tag, and group 1 holds the JSON text.
     */
    public static final CompiledPattern nextDataPattern =
            new CompiledPattern("<script[^>]*\\bid=[\"']__NEXT_DATA__[\"'][^>]*>(.*?)</script>", RegexOption.DOT_MATCHES_ALL);
    /**
     * Group 1 is the token text between the quotes after an accessToken key, with whitespace
     * allowed around the colon.
     */
    public static final CompiledPattern accessTokenPattern =
            new CompiledPattern("\"accessToken\"\\s*:\\s*\"([^\"]+)\"");
    public static final JsonCodec jsonParser = VoiceFilter.createJson(new ConfigLambda((byte) 29));

    /** Pull a Spotify user id out of a `spotify:user:` URI or a spotify.com profile link; `null` when there is none. */
    public static String parseUserId(String text) {
        if (text == null) return null;
        // The input is trimmed and an empty result becomes null, so blank text yields null before
        // any parsing.
        String s = StringSearch.trim(text).toString();
        if (s == null) return null;
        if (s.length() <= 0) s = null;
        if (s == null) return null;
        // extractUrl prefers the first http(s) URL in the text, so surrounding words are dropped;
        // without one the trimmed text itself is used.
        String url = extractUrl(s);
        if (url == null) url = s;
        if (StringUtils.startsWith(url, "spotify:user:", false)) {
            // Keeps the text after the prefix up to the first ? or /; for example
            // spotify:user:abc?si=1 gives abc, and a blank remainder gives null.
            String rest = StringsKt.removePrefix(url, "spotify:user:");
            String body = StringsKt.substringBefore(rest, '?', rest);
            String id = StringsKt.substringBefore(body, '/', body);
            if (!StringSearch.isBlank(id)) return id;
            return null;
        }
        URI uri;
        // A malformed URI throws here; the throwable becomes null, which ends parsing with null.
        try {
            uri = new URI(url);
        } catch (Throwable e) {
            uri = null;
        }
        if (uri == null) return null;
        Iterable schemes = (Iterable) CollectionUtils.listOf(new String[]{"http", "https"});
        String scheme = uri.getScheme();
        String lowerScheme = scheme != null ? scheme.toLowerCase(Locale.ROOT) : null;
        // The scheme is lowercased before the check, so HTTPS passes too; a missing scheme becomes
        // null and fails.
        if (!CollectionsKt.contains(schemes, lowerScheme)) return null;
        String host = uri.getHost();
        String lower = host != null ? host.toLowerCase(Locale.ROOT) : null;
        if (lower == null) return null;
        // Accepts the bare domain or any subdomain such as open.spotify.com; a host such as
        // notspotify.com fails because the suffix includes the leading dot.
        if (!lower.equals("spotify.com") && !StringsKt.endsWith(lower, ".spotify.com", false)) return null;
        String path = uri.getPath();
        List<String> segments = new ArrayList<>();
        // Splitting on / yields empty strings for leading, trailing and doubled slashes; only
        // non-empty segments are kept.
        for (Object seg : StringsKt.split(path != null ? path : "", new char[]{'/'}, false, 0)) {
            if (((String) seg).length() > 0) segments.add((String) seg);
        }
        int i = segments.indexOf("user");
        if (i >= 0) {
            String id = (String) ArrayUtils.getOrNull(i + 1, segments);
            if (id != null && !StringSearch.isBlank(id)) return id;
        }
        return null;
    }

    /** Pull a {@link ResourceKey} (kind + id) out of any supported link. */
    public static ResourceKey parseSpotifyLink(String text) {
        if (text == null) return null;
        String s = StringSearch.trim(text).toString();
        if (s == null) {
            return null;
        }
        if (s.length() <= 0) s = null;
        if (s == null) {
            return null;
        }
        // Unlike parseUserId, s keeps the trimmed text when no URL is found and is replaced only
        // by a found URL.
        String url = extractUrl(s);
        if (url != null) s = url;
        // Already a bare playlist id?
        if (emptyPattern.matches(s)) {
            return new ResourceKey("playlist", s);
        }
        // 1. spotify: URIs — yield (kind,id) directly.
        if (StringUtils.startsWith(s, "spotify:playlist:", false)) {
            // Same stripping as the user case, text after the prefix up to ? or /, and the id is
            // accepted only when emptyPattern matches it.
            s = StringsKt.removePrefix(s, "spotify:playlist:"); s = StringsKt.substringBefore(s, '?', s); String id = StringsKt.substringBefore(s, '/', s);
            return emptyPattern.matches(id) ? new ResourceKey("playlist", id) : null;
        }
        // Album URIs go through the same steps as playlist URIs but are keyed as album.
        if (StringUtils.startsWith(s, "spotify:album:", false)) {
            s = StringsKt.removePrefix(s, "spotify:album:"); s = StringsKt.substringBefore(s, '?', s); String id = StringsKt.substringBefore(s, '/', s);
            return emptyPattern.matches(id) ? new ResourceKey("album", id) : null;
        }

        // 2. Spotify http/https link on a spotify.com host.
        URI uri;
        try {
            uri = new URI(s);
        } catch (Throwable e) {
            uri = null;
        }
        if (uri == null) return null;
        Iterable schemes = (Iterable) CollectionUtils.listOf(new String[]{"http", "https"});
        String scheme = uri.getScheme();
        String lowerScheme = scheme != null ? scheme.toLowerCase(Locale.ROOT) : null;
        // Schemes other than http and https, including other spotify: URI kinds, skip this block
        // and end with null.
        if (CollectionsKt.contains(schemes, lowerScheme)) {
            String host = uri.getHost();
            String lower = host != null ? host.toLowerCase(Locale.ROOT) : null;
            if (lower == null) return null;

            if (lower.equals("spotify.com") || StringsKt.endsWith(lower, ".spotify.com", false)) {
                String path = uri.getPath();
                List<String> segments = new ArrayList<>();
                for (Object seg : StringsKt.split(path != null ? path : "", new char[]{'/'}, false, 0)) {
                    if (((String) seg).length() > 0) segments.add((String) seg);
                }

                // playlist is checked before album, so a path with both segments resolves as a
                // playlist; if the playlist id fails the pattern check, the album branch still
                // runs.
                int ip = segments.indexOf("playlist");
                if (ip >= 0) {
                    String id = (String) ArrayUtils.getOrNull(ip + 1, segments);
                    if (id != null && emptyPattern.matches(id)) return new ResourceKey("playlist", id);
                }
                int ia = segments.indexOf("album");
                if (ia >= 0) {
                    String id = (String) ArrayUtils.getOrNull(ia + 1, segments);
                    if (id != null && emptyPattern.matches(id)) return new ResourceKey("album", id);
                }
            }
        }

        return null;
    }

    /** ImportTask's name for {@link #embedUrl}. */
    public static String pageUrl(ResourceKey ref) {
        return embedUrl(ref);
    }

    /** ImportTask's name for {@link #resolvePlaylist}. */
    public static ImportParseResult parse(String pageHtml, String listId, String kind) {
        return resolvePlaylist(pageHtml, listId, kind);
    }

    /** Read the `__NEXT_DATA__` JSON of a Spotify page and collect its tracks into a result. */
    public static ImportParseResult resolvePlaylist(String pageHtml, String listId, String kind) {
        String label = kind;
        // Without a __NEXT_DATA__ script the method falls through to the "didn't share" failure at
        // the end.
        MatchResult match = CompiledPattern.find(nextDataPattern, pageHtml);
        if (match != null) {
            String dataJson = match.getGroupValues().get(1);
            if (dataJson != null) {
                // The JSON is tried raw first and only on failure again after HTML entities are
                // replaced; if both fail the result is the "couldn't be read" failure.
                JsonElement root = parseJson(dataJson);
                if (root == null) {
                    root = parseJson(unescapeHtml(dataJson));
                    if (root == null) {
                        return new ParseFailure2("Spotify's answer couldn't be read.");
                    }
                }
                // name, desc, seen and tracks are filled in place by the TrackListParser visitor
                // as walkJson reaches each object.
                Holder name = new Holder();
                Holder desc = new Holder();
                ArrayList tracks = new ArrayList<>();
                HashSet seen = new HashSet<>();
                walkJson(root, new TrackListParser(name, desc, seen, tracks, (byte) 1));
                // An empty track list means the script was found but held no songs, which gets its
                // own message apart from a missing script.
                if (tracks.isEmpty()) {
                    return new ParseFailure2("Spotify didn't list any songs for this " + label + ". Is it public?");
                }
                // Without a name from the page the title falls back by kind: album gives Spotify
                // Album, any other kind Spotify Playlist.
                String playlistName = name.value != null ? (String) name.value :
                        (label.equals("album") ? "Spotify Album" : "Spotify Playlist");
                // capped is true at 100 or more tracks: 100 tracks set it, 99 do not.
                boolean capped = tracks.size() >= 100;
                // The source id is spotify: plus listId, so listId abc gives spotify:abc; the
                // library holds just this one playlist and an empty second list.
                ImportedPlaylist clipboard = new ImportedPlaylist(
                        playlistName, tracks, "spotify:".concat(listId), (String) desc.value, null, capped);
                return new ParseSuccess(new ImportedLibrary(ImportSource.SPOTIFY_LINK,
                        CollectionUtils.listOfOne(clipboard), EmptyLists.INSTANCE));
            }
        }
        return new ParseFailure2("Spotify didn't share this " + label + ". Is it public?");
    }

    /** Visits every JSON object of the tree, depth-first. */
    public static void walkJson(JsonElement node, Function1<? super JsonElement, ?> visitor) {
        // The visitor sees an object before its children; arrays are only descended, never passed
        // to the visitor, and primitives are ignored, and recursion depth follows the JSON nesting
        // depth.
        if (node instanceof JsonObject) {
            visitor.invoke(node);
            for (JsonElement child : ((JsonObject) node).values()) {
                walkJson(child, visitor);
            }
        } else if (node instanceof JsonArray) {
            for (JsonElement child : (JsonArray) node) {
                walkJson(child, visitor);
            }
        }
    }

    /**
     * Replaces non-breaking spaces with plain spaces, then hands the text to TextUtils2.truncate
     * with a limit of 300; a null title reaches it as null.
     */
    public static String cleanTitle(String title) {
        String cleaned = title != null ? title.replace(nonBreakingSpace, ' ') : null;
        return TextUtils2.truncate(300, cleaned);
    }

    public static final char nonBreakingSpace = '\u00a0';

    public static String embedUrl(ResourceKey key) {
        return StringFormat.concat("https://open.spotify.com/embed/", key.resourceType, "/", key.resourceId);
    }

    /** Pull the access token out of a page: search the `__NEXT_DATA__` script when present, else the whole page. */
    public static String extractAccessToken(String pageHtml) {
        String haystack = pageHtml;
        // When the script is present only its body is searched, so a token elsewhere in the page
        // is not seen; otherwise the whole page is searched.
        MatchResult next = CompiledPattern.find(nextDataPattern, pageHtml);
        if (next != null) {
            String data = next.getGroupValues().get(1);
            if (data != null) haystack = data;
        }
        // Entity-escaped quotes would keep the token pattern from matching, so text containing
        // &quot; is unescaped first.
        if (StringsKt.contains(haystack, "&quot;", false)) haystack = unescapeHtml(haystack);
        MatchResult tokenMatch = CompiledPattern.find(accessTokenPattern, haystack);
        if (tokenMatch != null) {
            String token = tokenMatch.getGroupValues().get(1);
            // Only the first token match counts; a blank token gives null.
            if (token != null && !StringSearch.isBlank(token)) return token;
        }
        return null;
    }

    /** Read `accessToken` from a JSON body. */
    public static String parseAccessToken(String json) {
        // A parse failure, or a root that is not an object such as an array, gives null.
        JsonElement root = parseJson(json);
        JsonObject obj = root instanceof JsonObject ? (JsonObject) root : null;
        if (obj == null) return null;
        String token = getStringField(obj, "accessToken");
        return token != null && !StringSearch.isBlank(token) ? token : null;
    }

    public static String getStringField(JsonObject obj, String key) {
        Object el = obj.get(key);
        // A missing key, an object, an array and JSON null all give null; other primitives return
        // their raw content, so the number 5 comes back as the string 5.
        JsonPrimitive prim = el instanceof JsonPrimitive ? (JsonPrimitive) el : null;
        if (prim == null) return null;
        JsonFieldDescriptor descriptor = JsonUtil.descriptor;
        if (prim instanceof JsonNull) {
            return null;
        }
        return prim.getContent();
    }

    public static JsonElement parseJson(String s) {
        Object result;
        // Any throwable from the codec is wrapped as a Result failure and mapped to null, so
        // callers get null for malformed JSON instead of an exception.
        try {
            result = jsonParser.parse(s);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return (JsonElement) (result instanceof Result.Failure ? null : result);
    }

    public static String unescapeHtml(String s) {
        return s.replace("&quot;", "\"").replace("&#39;", "'").replace("&apos;", "'").replace("", "<").replace("", ">").replace("", "&");
    }

    public static boolean isSpotifyShortLink(String s) {
        // Checks the first URL found in s, or the trimmed text; the host must be spotify.link, a
        // subdomain of it, or exactly spoti.fi.
        String url = extractUrl(s);
        if (url == null) return false;
        URI uri;
        try {
            uri = new URI(url);
        } catch (Throwable e) {
            uri = null;
        }
        if (uri == null) return false;
        String host = uri.getHost();
        String lower = host != null ? host.toLowerCase(Locale.ROOT) : null;
        if (lower == null) return false;
        return lower.equals("spotify.link") || StringsKt.endsWith(lower, ".spotify.link", false) || lower.equals("spoti.fi");
    }

    public static boolean isSpotifyUrl(String s) {
        String url = extractUrl(s);
        if (url == null) return false;
        // Any spotify: URI counts without a host check; otherwise short links, then spotify.com
        // and its subdomains are accepted, and an unparseable URI gives false.
        if (StringUtils.startsWith(url, "spotify:", false)) return true;
        if (isSpotifyShortLink(url)) return true;
        URI uri;
        try {
            uri = new URI(url);
        } catch (Throwable e) {
            uri = null;
        }
        boolean hostMatch = false;
        if (uri != null) {
            String host = uri.getHost();
            String lower = host != null ? host.toLowerCase(Locale.ROOT) : null;
            if (lower != null) {
                hostMatch = lower.equals("spotify.com") || StringsKt.endsWith(lower, ".spotify.com", false);
            }
        }
        return Equality.equalsNullSafe(hostMatch, Boolean.TRUE);
    }

    public static String extractUrl(String s) {
        if (s == null) return null;
        MatchResult match = CompiledPattern.find(urlPattern, s);
        if (match != null) return match.getValue();
        String trimmed = StringSearch.trim(s).toString();
        return trimmed.length() > 0 ? trimmed : null;
    }

}
