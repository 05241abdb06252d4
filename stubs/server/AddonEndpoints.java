// Stand-in for a user-added add-on source server (its manifest.json, search and stream resources), answering from the catalogue.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The add-on source under /addon of {@link StandInServer}: GET /addon/manifest.json (the source's name and its
 * "search" and "stream" resources; /addon/lossless/manifest.json the same source asking for a lossless output), /addon/search?q=.. (the catalogue songs whose title, artist and album hold
 * every word of the query) and /addon/stream/&lt;id&gt; (the song's audio address, or the source's error text).
 */
final class AddonEndpoints {
    private AddonEndpoints() {
    }

    /** Answers the request when its path is under /addon/; false leaves it to the caller. */
    static boolean handle(StandInServer server, HttpExchange ex, String path, Map<String, String> query, String base)
            throws IOException {
        if (path.startsWith("/addon/lossless/") && !path.endsWith("/manifest.json")) {
            path = "/addon/" + path.substring("/addon/lossless/".length());
        }
        if (path.equals("/addon/manifest.json")) {
            StandInServer.sendJson(ex, 200, StandInServer.map("id", "standin", "name", "Stand-in Source", "version", "1.0",
                    "description", "The songs of this machine's content server.", "resources", Arrays.asList("search", "stream")));
        } else if (path.equals("/addon/lossless/manifest.json")) {
            // The same songs from a source that asks to be played only over a lossless output.
            StandInServer.sendJson(ex, 200, StandInServer.map("id", "standin-lossless", "name", "Stand-in Lossless Source",
                    "version", "1.0", "description", "The songs of this machine's content server, for lossless outputs.",
                    "resources", Arrays.asList("search", "stream"), "checkValidLossless", true));
        } else if (path.equals("/addon/search")) {
            List<Object> found = new ArrayList<>();
            for (StandInServer.Track t : search(server, query.getOrDefault("q", ""))) {
                found.add(StandInServer.map("id", t.id, "title", t.title, "artist", t.artist, "album", t.album,
                        "durationMs", t.seconds * 1000L, "artworkUrl", base + "/art/" + t.id + ".png"));
            }
            StandInServer.sendJson(ex, 200, StandInServer.map("tracks", found));
        } else if (path.startsWith("/addon/stream/")) {
            StandInServer.Track t = server.find(path.substring("/addon/stream/".length()));
            StandInServer.sendJson(ex, 200, t == null ? StandInServer.map("error", "This source has no such song.")
                    : StandInServer.map("url", base + "/stream/" + t.id + ".wav", "mimeType", "audio/wav", "format", "wav"));
        } else {
            return false;
        }
        return true;
    }

    /** The songs whose title, artist and album together hold every word of q (none for a blank q). */
    static List<StandInServer.Track> search(StandInServer server, String q) {
        List<StandInServer.Track> out = new ArrayList<>();
        String[] words = q.toLowerCase(Locale.ROOT).trim().split("\\s+");
        if (q.isBlank()) {
            return out;
        }
        for (StandInServer.Track t : server.tracks) {
            String text = (t.title + " " + t.artist + " " + t.album).toLowerCase(Locale.ROOT);
            if (Arrays.stream(words).allMatch(text::contains)) {
                out.add(t);
            }
        }
        return out;
    }
}
