// Stand-in for Apple Music's public playlist page (music.apple.com/<country>/playlist/<name>/pl.<id>): a genre's songs.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * GET /&lt;country&gt;/playlist/&lt;name&gt;/pl.standin_&lt;genre&gt;: the page of the genre's playlist ("&lt;Genre&gt; Mix",
 * every song of the genre), its data in the page's serialized-server-data script: the playlist's title and track count,
 * then each song's id, title and artist name. A genre the catalogue lacks has no page (404).
 */
final class ApplePlaylistPage {
    private static final Pattern PATH = Pattern.compile("/[a-z]{2}/playlist/[^/]+/pl\\.standin_([a-z_]+)");

    private ApplePlaylistPage() {
    }

    /** Answers the request when its path is a playlist page; false leaves it to the caller. */
    static boolean handle(StandInServer server, HttpExchange ex, String path) throws IOException {
        Matcher page = PATH.matcher(path);
        if (!page.matches()) {
            return false;
        }
        List<Object> items = new ArrayList<>();
        String title = null;
        for (StandInServer.Track t : server.tracks) {
            if (StandInServer.slug(t.genre).equals(page.group(1))) {
                title = t.genre + " Mix";
                items.add(StandInServer.map("id", String.valueOf(t.numericId()), "title", t.title, "artistName", t.artist));
            }
        }
        if (title == null) {
            StandInServer.send(ex, 404, "text/html", new byte[0]);
            return true;
        }
        StringBuilder data = new StringBuilder();
        StandInServer.writeJson(data, StandInServer.list(StandInServer.map("data",
                StandInServer.map("title", title, "trackCount", items.size(), "items", items))));
        String html = "<html><head><script type=\"application/json\" id=\"serialized-server-data\">" + data
                + "</script></head><body></body></html>";
        StandInServer.send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        return true;
    }
}
