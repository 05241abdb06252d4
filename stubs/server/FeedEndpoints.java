// Stand-in for the app's feed hosts (app-feed.example's announcements.json and version.json, the update check's
// release feed on api.github.com and its APK on releases.example, the
// Supabase REST tables announcements and community_playlists, the canvas list canvas.example/canvas.json: one film
// address a catalogue song; the films themselves are not served), answering from the catalogue.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The feed endpoints of {@link StandInServer}; each answer is computed from the catalogue and the request. */
final class FeedEndpoints {
    private FeedEndpoints() {
    }

    /** Answers the request when its path is one of the feeds; false leaves it to the caller. */
    static boolean handle(StandInServer server, HttpExchange ex, String path, Map<String, String> query) throws IOException {
        Matcher apk = Pattern.compile("/aether-(v\\d+\\.\\d+\\.\\d+)\\.apk").matcher(path);
        if (apk.matches()) {
            StandInServer.send(ex, 200, "application/vnd.android.package-archive", apk(apk.group(1)));
            return true;
        }
        switch (path) {
            case "/announcements.json":
                StandInServer.sendJson(ex, 200, albumNotices(server));
                return true;
            case "/version.json":
            case "/repos/example-user/example-app/releases/latest":
                StandInServer.sendJson(ex, 200, nextRelease(ex.getRequestHeaders().getFirst("User-Agent")));
                return true;
            case "/canvas.json":
                StandInServer.sendJson(ex, 200, canvases(server));
                return true;
            case "/rest/v1/announcements":
                StandInServer.sendJson(ex, 200, limit(artistRows(server), query));
                return true;
            case "/rest/v1/community_playlists":
                if ("POST".equals(ex.getRequestMethod())) {
                    // A published playlist joins the table (an id and no likes yet, as the table's defaults); the
                    // publisher asks for no row back (Prefer: return=minimal).
                    Map<String, Object> row = StandInServer.readJsonBody(ex);
                    row.putIfAbsent("id", "published_" + (server.publishedPlaylists.size() + 1));
                    row.putIfAbsent("likes_count", 0);
                    server.publishedPlaylists.add(row);
                    StandInServer.send(ex, 201, "application/json", new byte[0]);
                    return true;
                }
                if (!"GET".equals(ex.getRequestMethod()) && !"HEAD".equals(ex.getRequestMethod())) {
                    StandInServer.sendJson(ex, 405, StandInServer.map("message", "method not served"));
                    return true;
                }
                List<Object> rows = genrePlaylists(server);
                rows.addAll(server.publishedPlaylists);
                StandInServer.sendJson(ex, 200, limit(select(rows, query), query));
                return true;
            default:
                return false;
        }
    }

    /** One notice for each album of the catalogue, newest year first. */
    static List<Object> albumNotices(StandInServer server) {
        Map<String, StandInServer.Track> albums = new LinkedHashMap<>();
        for (StandInServer.Track t : server.tracks) {
            albums.putIfAbsent(t.album, t);
        }
        List<StandInServer.Track> firsts = new ArrayList<>(albums.values());
        firsts.sort((a, b) -> Integer.compare(b.year, a.year));
        List<Object> out = new ArrayList<>();
        for (StandInServer.Track t : firsts) {
            out.add(StandInServer.map("id", "album_" + StandInServer.slug(t.album), "title", "New album: " + t.album,
                    "body", t.album + " by " + t.artist + " (" + t.year + ") is in the catalogue.", "time", String.valueOf(t.year),
                    "tag", "release", "priority", "normal"));
        }
        return out;
    }

    /** The canvas list: one looping film for each song of the catalogue, under the canvas host. */
    static Object canvases(StandInServer server) {
        List<Object> items = new ArrayList<>();
        for (StandInServer.Track t : server.tracks) {
            items.add(StandInServer.map("song", t.title, "artist", t.artist, "album", t.album,
                    "url", "https://canvas.example/canvas/" + t.id + ".mp4"));
        }
        return StandInServer.map("items", items);
    }

    /** The release one patch after the version the asking app names in its User-Agent ("AETHER/3.7.0 ..."). */
    static Object nextRelease(String userAgent) throws IOException {
        Matcher m = Pattern.compile("/(\\d+)\\.(\\d+)\\.(\\d+)").matcher(userAgent == null ? "" : userAgent);
        String tag = m.find()
                ? "v" + m.group(1) + "." + m.group(2) + "." + (Integer.parseInt(m.group(3)) + 1)
                : "v1.0.0";
        String file = "aether-" + tag + ".apk";
        byte[] apk = apk(tag);
        String digest;
        try {
            StringBuilder hex = new StringBuilder("sha256:");
            for (byte b : MessageDigest.getInstance("SHA-256").digest(apk)) {
                hex.append(String.format("%02x", b));
            }
            digest = hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return StandInServer.map("tag_name", tag, "name", "Aether Music " + tag, "html_url",
                "https://github.com/example-user/example-app/releases/tag/" + tag, "body", "## Changes\n\n- Catalogue of "
                + "the stand-in server.", "assets", StandInServer.list(StandInServer.map("name", file, "size", apk.length,
                "digest", digest, "browser_download_url", "https://releases.example/" + file)));
    }

    /**
     * The release's APK for tag "vX.Y.Z": a zip holding a binary AndroidManifest.xml of the app's package with that
     * version (versionCode XYYYZZZ). It carries no signature: no stand-in key is the app maker's.
     */
    static byte[] apk(String tag) throws IOException {
        String[] v = tag.substring(1).split("\\.");
        int code = Integer.parseInt(v[0]) * 1000000 + Integer.parseInt(v[1]) * 1000 + Integer.parseInt(v[2]);
        String[] strings = {"versionCode", "versionName", "android", "http://schemas.android.com/apk/res/android", "",
                "package", "manifest", tag.substring(1), "app.aethermusic"};
        ByteArrayOutputStream pool = new ByteArrayOutputStream();
        ByteBuffer offsets = le(4 * strings.length);
        for (String str : strings) {
            offsets.putInt(pool.size());
            ByteBuffer one = le(4 + 2 * str.length()).putShort((short) str.length());
            for (char c : str.toCharArray()) {
                one.putChar(c);
            }
            pool.write(one.array());
        }
        int poolSize = 28 + offsets.capacity() + (pool.size() + 3) / 4 * 4;
        ByteBuffer xml = le(8 + poolSize + 16 + 24 + 36 + 3 * 20 + 24 + 24);
        xml.putShort((short) 3).putShort((short) 8).putInt(xml.capacity());
        xml.putShort((short) 1).putShort((short) 28).putInt(poolSize).putInt(strings.length).putInt(0).putInt(0)
                .putInt(28 + offsets.capacity()).putInt(0).put(offsets.array()).put(pool.toByteArray());
        xml.position(8 + poolSize);
        // The attribute names' resource ids: android:versionCode, android:versionName.
        xml.putShort((short) 0x180).putShort((short) 8).putInt(16).putInt(0x0101021b).putInt(0x0101021c);
        xml.putShort((short) 0x100).putShort((short) 16).putInt(24).putInt(1).putInt(-1).putInt(2).putInt(3);
        xml.putShort((short) 0x102).putShort((short) 16).putInt(36 + 3 * 20).putInt(1).putInt(-1).putInt(-1).putInt(6)
                .putShort((short) 20).putShort((short) 20).putShort((short) 3).putShort((short) 0).putShort((short) 0).putShort((short) 0);
        xml.putInt(3).putInt(0).putInt(-1).putShort((short) 8).put((byte) 0).put((byte) 0x10).putInt(code);
        xml.putInt(3).putInt(1).putInt(7).putShort((short) 8).put((byte) 0).put((byte) 3).putInt(7);
        xml.putInt(-1).putInt(5).putInt(8).putShort((short) 8).put((byte) 0).put((byte) 3).putInt(8);
        xml.putShort((short) 0x103).putShort((short) 16).putInt(24).putInt(1).putInt(-1).putInt(-1).putInt(6);
        xml.putShort((short) 0x101).putShort((short) 16).putInt(24).putInt(1).putInt(-1).putInt(2).putInt(3);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry entry = new ZipEntry("AndroidManifest.xml");
            entry.setTime(0L);
            zip.putNextEntry(entry);
            zip.write(xml.array());
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** One row for each artist of the catalogue, in the Supabase table's columns. */
    static List<Object> artistRows(StandInServer server) {
        Map<String, Integer> songs = new LinkedHashMap<>();
        Map<String, Integer> years = new LinkedHashMap<>();
        for (StandInServer.Track t : server.tracks) {
            songs.merge(t.artist, 1, Integer::sum);
            years.merge(t.artist, t.year, Math::max);
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : songs.entrySet()) {
            out.add(StandInServer.map("id", "artist_" + StandInServer.slug(e.getKey()), "title", e.getKey() + " on Aether",
                    "body", e.getValue() + " songs by " + e.getKey() + ".", "created_at", years.get(e.getKey()) + "-01-01T00:00:00Z",
                    "tag", "broadcast", "url", null, "action_label", null, "priority", "normal"));
        }
        out.sort((a, b) -> String.valueOf(((Map<?, ?>) b).get("created_at")).compareTo(String.valueOf(((Map<?, ?>) a).get("created_at"))));
        return out;
    }

    /** One public playlist for each genre of the catalogue, its songs in catalogue order. */
    static List<Object> genrePlaylists(StandInServer server) {
        Map<String, List<Object>> byGenre = new LinkedHashMap<>();
        for (StandInServer.Track t : server.tracks) {
            byGenre.computeIfAbsent(t.genre, g -> new ArrayList<>()).add(StandInServer.map("id", t.id, "title", t.title,
                    "artist", t.artist, "durationMs", t.seconds * 1000L));
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byGenre.entrySet()) {
            out.add(StandInServer.map("id", "genre_" + StandInServer.slug(e.getKey()), "title", e.getKey() + " Picks",
                    "description", "Every " + e.getKey() + " song of the catalogue.", "author_name", "Stand-in",
                    "tracks_count", e.getValue().size(), "likes_count", e.getValue().size(), "plays_count", 0, "tracks", e.getValue(),
                    "is_public", true));
        }
        return out;
    }

    /**
     * The rows whose columns equal the request's filters (column=eq.value; no other operator is asked), in the order it
     * names (order=column.asc or column.desc; numbers by value, other values as text).
     */
    static List<Object> select(List<Object> rows, Map<String, String> query) {
        List<Object> out = new ArrayList<>();
        for (Object row : rows) {
            boolean kept = true;
            for (Map.Entry<String, String> filter : query.entrySet()) {
                if (filter.getValue().startsWith("eq.")) {
                    kept &= filter.getValue().substring("eq.".length()).equals(String.valueOf(((Map<?, ?>) row).get(filter.getKey())));
                }
            }
            if (kept) {
                out.add(row);
            }
        }
        String[] order = query.getOrDefault("order", "").split("\\.");
        if (order.length == 2) {
            java.util.Comparator<Object> by = (a, b) -> {
                Object x = ((Map<?, ?>) a).get(order[0]);
                Object y = ((Map<?, ?>) b).get(order[0]);
                return x instanceof Number && y instanceof Number ? Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue())
                        : String.valueOf(x).compareTo(String.valueOf(y));
            };
            out.sort(order[1].equals("desc") ? by.reversed() : by);
        }
        return out;
    }

    /** The first rows up to the request's limit parameter (all when it has none). */
    static List<Object> limit(List<Object> rows, Map<String, String> query) {
        int limit = StandInServer.parseInt(query.get("limit"), rows.size());
        return rows.subList(0, Math.min(Math.max(limit, 0), rows.size()));
    }
}
