// Stand-in for the content hosts the app calls (the music API of music.youtube.com / www.youtube.com, the lyrics API and the iTunes artwork search), answering from stubs/server/catalogue.tsv on this machine.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * One HTTP server for every stand-in host; the request path tells which service is asked:
 * <ul>
 * <li>POST /youtubei/v1/visitor_id, /youtubei/v1/player, /youtubei/v1/search, /youtubei/v1/browse,
 * /youtubei/v1/next, /youtubei/v1/account/account_menu, /youtubei/v1/browse/edit_playlist (InnerTube JSON, as music.youtube.com and www.youtube.com
 * answer it);</li>
 * <li>GET /stream/&lt;id&gt;.wav (the track's audio, a short tone, with byte ranges) and /stream/&lt;id&gt;.mp4 (its
 * video, the same bytes: nothing decodes them);</li>
 * <li>GET /getLyrics?s=&lt;title&gt;&amp;a=&lt;artist&gt; (the track's lyrics as TTML: one timed paragraph per
 * line), /?track=&lt;title&gt;&amp;artist=&lt;artist&gt; (a lyrics search: the matching track with the address of
 * its TTML, /ttml/&lt;id&gt;) and /lyrics?song=&lt;title&gt;&amp;artist=&lt;artist&gt; (the same TTML in a JSON
 * answer); GET /v3/lyrics/get?title=..&amp;artist=.. (LyricsPlus' JSON: the same lines, timed, each
 * word a syllable that takes an even share of its line's time);</li>
 * <li>GET /search?term=..&amp;entity=.. and /lookup?id=.. (iTunes search JSON) and /album/&lt;collectionId&gt; (the
 * album's page the search names, its square motion loop in the page's serialized-server-data);</li>
 * <li>GET /art/&lt;id&gt;.png (the artwork, a plain coloured square).</li>
 * </ul>
 * The feed endpoints are in {@link FeedEndpoints}, an add-on source's in {@link AddonEndpoints}, the song
 * recognition service's in {@link RecognitionEndpoint}, Apple Music's playlist pages in
 * {@link ApplePlaylistPage}. Start: {@code server.StandInServer.main([port] [catalogue.tsv])}
 * from the build's classes (port 8089 by default).
 */
public final class StandInServer {

    /** One catalogue line. */
    static final class Track {
        final String id, title, artist, album, genre, lyrics, videoType;
        final int year, seconds;

        Track(String[] f) {
            id = f[0];
            title = f[1];
            artist = f[2];
            album = f[3];
            year = Integer.parseInt(f[4]);
            seconds = Integer.parseInt(f[5]);
            genre = f[6];
            lyrics = f.length > 7 ? f[7].replace(" | ", "\n").trim() : "";
            videoType = f.length > 8 ? f[8] : "MUSIC_VIDEO_TYPE_ATV";
        }

        String artistId() {
            return "UC" + slug(artist);
        }

        String albumId() {
            return "MPREb_" + slug(album);
        }

        /** The genre's playlist (browse id "VL" + it): every song of the genre. */
        String playlistId() {
            return "PLstandin_" + slug(genre);
        }

        long numericId() {
            return Long.parseLong(id.replaceAll("\\D", ""));
        }
    }

    final List<Track> tracks = new ArrayList<>();

    StandInServer(Path catalogue) throws IOException {
        for (String line : Files.readAllLines(catalogue, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            tracks.add(new Track(line.split("\t", -1)));
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path catalogue = args.length > 1 ? Paths.get(args[1]) : Paths.get("stubs", "server", "catalogue.tsv");
        HttpServer http = serve(port, catalogue);
        System.out.println("Stand-in content server on http://127.0.0.1:" + http.getAddress().getPort());
    }

    /** Answers on port from the catalogue until the returned server is stopped. */
    public static HttpServer serve(int port, Path catalogue) throws IOException {
        return new StandInServer(catalogue).start(port);
    }

    HttpServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return http;
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        if (path.startsWith("/youtubei/v1/")) {
            Map<String, Object> body = readJsonBody(ex);
            Object answer;
            String call = path.substring("/youtubei/v1/".length());
            // The account's own pages answer only a signed-in request (its cookie holds SID and SAPISID).
            String cookie = String.valueOf(ex.getRequestHeaders().getFirst("Cookie"));
            boolean accountPage = call.equals("account/account_menu") || call.equals("browse/edit_playlist")
                    || call.equals("browse") && ACCOUNT_PAGES.contains(String.valueOf(body.get("browseId")));
            if (accountPage && !(cookie.contains("SID=") && cookie.contains("SAPISID="))) {
                sendJson(ex, 401, map("error", map("code", 401, "status", "UNAUTHENTICATED")));
                return;
            }
            switch (call) {
                case "visitor_id":
                    answer = visitorId(body);
                    break;
                case "player":
                    answer = player(body, base);
                    break;
                case "search":
                    answer = search(body, base);
                    break;
                case "next":
                    answer = watchNext(body);
                    break;
                case "account/account_menu":
                    answer = accountMenu(cookie, base);
                    break;
                case "browse/edit_playlist":
                    answer = editPlaylist(body);
                    break;
                case "browse":
                    answer = browse(body, base);
                    if (answer == null) {
                        sendJson(ex, 404, map("error", map("code", 404, "status", "NOT_FOUND")));
                        return;
                    }
                    break;
                default:
                    sendJson(ex, 404, map("error", map("code", 404, "status", "NOT_FOUND")));
                    return;
            }
            sendJson(ex, 200, answer);
        } else if (path.startsWith("/stream/") && (path.endsWith(".wav") || path.endsWith(".mp4"))) {
            Track t = find(path.substring("/stream/".length(), path.length() - ".wav".length()));
            if (t == null) {
                send(ex, 404, "text/plain", "no such track".getBytes(StandardCharsets.UTF_8));
                return;
            }
            sendRange(ex, path.endsWith(".mp4") ? "video/mp4" : "audio/wav", wav(t));
        } else if (path.startsWith("/art/") && path.endsWith(".png")) {
            String key = path.substring("/art/".length(), path.length() - ".png".length());
            send(ex, 200, "image/png", png(key, parseInt(query.get("s"), 226)));
        } else if (path.equals("/getLyrics")) {
            Track t = match(query.get("s"), query.get("a"));
            if (t == null || t.lyrics.isEmpty()) {
                send(ex, 404, "text/plain", "Lyrics not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/ttml+xml; charset=utf-8", ttml(t.lyrics).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/") && query.containsKey("track")) {
            Track t = match(query.get("track"), query.get("artist"));
            List<Object> results = new ArrayList<>();
            if (t != null && !t.lyrics.isEmpty()) {
                results.add(map("track_name", t.title, "artist_name", t.artist, "album_name", t.album, "duration", t.seconds,
                        "lyricsUrl", "https://lyrics-api.binimum.org/ttml/" + t.id));
            }
            sendJson(ex, 200, map("results", results));
        } else if (path.startsWith("/ttml/") && find(path.substring("/ttml/".length())) != null) {
            send(ex, 200, "application/ttml+xml; charset=utf-8",
                    ttml(find(path.substring("/ttml/".length())).lyrics).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/lyrics")) {
            Track t = match(query.get("song"), query.get("artist"));
            if (t == null || t.lyrics.isEmpty()) {
                sendJson(ex, 404, map("success", false, "error", "not found"));
                return;
            }
            sendJson(ex, 200, map("success", true, "data", map("song", t.title, "artist", t.artist, "album", t.album,
                    "lyrics", ttml(t.lyrics), "format", "ttml", "syncType", "synced")));
        } else if (path.equals("/v3/lyrics/get")) {
            Track t = match(query.get("title"), query.get("artist"));
            if (t == null || t.lyrics.isEmpty()) {
                sendJson(ex, 404, map("error", "not found"));
                return;
            }
            List<Object> lines = timedLines(t.lyrics);
            for (Object o : lines) {
                Map<String, Object> line = (Map<String, Object>) o;
                String[] words = ((String) line.get("text")).split(" ");
                long time = (Long) line.get("time"), duration = (Long) line.get("duration");
                List<Object> syllabus = new ArrayList<>();
                for (int w = 0; w < words.length; w++) {
                    long from = time + duration * w / words.length, to = time + duration * (w + 1) / words.length;
                    syllabus.add(map("time", from, "duration", to - from, "text", words[w] + (w + 1 < words.length ? " " : "")));
                }
                line.put("syllabus", syllabus);
            }
            sendJson(ex, 200, map("lyrics", lines));
        } else if (path.equals("/search")) {
            sendJson(ex, 200, itunesSearch(query.getOrDefault("term", ""), query.getOrDefault("entity", "song"),
                    parseInt(query.get("limit"), 50), base));
        } else if (path.equals("/lookup")) {
            sendJson(ex, 200, itunesLookup(query.getOrDefault("id", ""), base));
        } else if (path.startsWith("/album/")) {
            appleAlbumPage(ex, path.substring("/album/".length()));
        } else if (RecognitionEndpoint.handle(this, ex, path, base)) {
            return;
        } else if (ApplePlaylistPage.handle(this, ex, path)) {
            return;
        } else if (AddonEndpoints.handle(this, ex, path, query, base)) {
            return;
        } else if (FeedEndpoints.handle(this, ex, path, query)) {
            return;
        } else {
            send(ex, 404, "text/plain", ("unknown path " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- music API (InnerTube JSON) ----

    /** The visitor id is derived from the asking client's name. */
    Object visitorId(Map<String, Object> body) {
        String client = String.valueOf(path(body, "context", "client", "clientName"));
        String data = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(("standin:" + client).getBytes(StandardCharsets.UTF_8));
        return map("responseContext", map("visitorData", data));
    }

    Object player(Map<String, Object> body, String base) {
        String videoId = String.valueOf(body.get("videoId"));
        Track t = find(videoId);
        if (t == null) {
            return map("playabilityStatus", map("status", "ERROR", "reason", "Video unavailable"));
        }
        byte[] audio = wav(t);
        long expire = System.currentTimeMillis() / 1000 + 6 * 3600;
        String url = base + "/stream/" + t.id + ".wav?itag=1&clen=" + audio.length + "&expire=" + expire;
        Map<String, Object> format = map(
                "itag", 1,
                "url", url,
                "mimeType", "audio/wav; codecs=\"pcm\"",
                "bitrate", SAMPLE_RATE * 16,
                "contentLength", String.valueOf(audio.length),
                "audioSampleRate", String.valueOf(SAMPLE_RATE),
                "audioChannels", 1,
                "approxDurationMs", String.valueOf(t.seconds * 1000L));
        // Each song's video (a music video's picture, muted) in three heights.
        List<Object> formats = list(format);
        for (int height : new int[] {360, 720, 1080}) {
            formats.add(map("itag", height, "url", base + "/stream/" + t.id + ".mp4?itag=" + height + "&expire=" + expire,
                    "mimeType", "video/mp4; codecs=\"avc1.4d401f\"", "width", height * 16 / 9, "height", height,
                    "bitrate", height * 2000, "approxDurationMs", String.valueOf(t.seconds * 1000L)));
        }
        return map(
                "playabilityStatus", map("status", "OK"),
                "videoDetails", map("videoId", t.id, "title", t.title, "author", t.artist,
                        "channelId", t.artistId(), "lengthSeconds", String.valueOf(t.seconds),
                        "thumbnail", map("thumbnails", thumbnails(base, t.albumId()))),
                "streamingData", map("expiresInSeconds", "21600", "adaptiveFormats", formats));
    }

    /**
     * Songs: every word of the query must occur in the title, artist or album; artists: in the artist's name; albums: in
     * the album's title. The answer's filter chips search the query again with their params, which keep one kind's shelf.
     */
    Object search(Map<String, Object> body, String base) {
        String q = String.valueOf(body.getOrDefault("query", ""));
        Object params = body.get("params");
        List<Object> items = new ArrayList<>();
        for (Track t : tracks) {
            if (matchesAll(q, t.title + " " + t.artist + " " + t.album)) {
                items.add(songItem(t, base));
            }
        }
        List<Object> shelves = new ArrayList<>();
        if (!items.isEmpty() && (params == null || params.equals("songs"))) {
            shelves.add(map("musicShelfRenderer", map("title", runs(text("Songs")), "contents", items)));
        }
        // Artists whose name holds every word, as artist cards.
        List<Object> artistCards = new ArrayList<>();
        for (List<Track> artist : group(false).values()) {
            Track first = artist.get(0);
            if (matchesAll(q, first.artist)) {
                artistCards.add(artistCard(first, base));
            }
        }
        if (!artistCards.isEmpty() && (params == null || params.equals("artists"))) {
            shelves.add(map("musicShelfRenderer", map("title", runs(text("Artists")), "contents", artistCards)));
        }
        // Albums whose title holds every word, as album cards.
        List<Object> albumCards = new ArrayList<>();
        for (List<Track> album : group(true).values()) {
            Track first = album.get(0);
            if (matchesAll(q, first.album)) {
                albumCards.add(twoRowItem(first.album, first.artist + " \u2022 " + first.year, first.albumId(), base));
            }
        }
        if (!albumCards.isEmpty() && (params == null || params.equals("albums"))) {
            shelves.add(map("musicShelfRenderer", map("title", runs(text("Albums")), "contents", albumCards)));
        }
        List<Object> chips = new ArrayList<>();
        for (String kind : new String[] {"Songs", "Artists", "Albums"}) {
            // Each chip's params is the plain kind name (songs, artists or albums) that the shelf
            // checks above compare against, whereas the music service's own search filter params
            // are opaque encoded strings that this stub neither produces nor reads.
            chips.add(map("chipCloudChipRenderer", map("text", runs(text(kind)),
                    "navigationEndpoint", map("searchEndpoint", map("query", q, "params", kind.toLowerCase())))));
        }
        return map("contents", map("tabbedSearchResultsRenderer", map("tabs", list(
                map("tabRenderer", map("title", "YT Music", "selected", true, "content", map("sectionListRenderer",
                        map("header", map("chipCloudRenderer", map("chips", chips)), "contents", shelves))))))));
    }

    /**
     * The queue after a video: where the request names one of the catalogue's playlists, that playlist's songs;
     * else (a radio, RDAMVM<id>) the seed, then the seed's artist's other songs, then its genre's, then the rest
     * of the catalogue.
     */
    Object watchNext(Map<String, Object> body) {
        Track seed = find(String.valueOf(body.get("videoId")));
        List<Track> order = new ArrayList<>(playlistSongs(String.valueOf(body.get("playlistId")).replaceFirst("^VL", "")));
        if (order.isEmpty()) {
            order.addAll(tracks);
            if (seed != null) {
                order.sort(java.util.Comparator.comparingInt((Track t) -> t == seed ? 0 : t.artist.equals(seed.artist) ? 1
                        : t.genre.equals(seed.genre) ? 2 : 3));
            }
        }
        List<Object> items = new ArrayList<>();
        for (Track t : order) {
            items.add(map("playlistPanelVideoRenderer", map("videoId", t.id, "title", runs(text(t.title)),
                    "lengthText", runs(text(duration(t.seconds))), "navigationEndpoint", watchEndpoint(t),
                    "longBylineText", runs(
                            map("text", t.artist, "navigationEndpoint", map("browseEndpoint", map("browseId", t.artistId()))),
                            text(" \u2022 "),
                            map("text", t.album, "navigationEndpoint", map("browseEndpoint", map("browseId", t.albumId())))))));
        }
        List<Object> tabs = list(map("tabRenderer", map("content",
                map("musicQueueRenderer", map("content", map("playlistPanelRenderer", map("contents", items)))))));
        if (seed != null && !seed.lyrics.isEmpty()) {
            // The song's lyrics tab, whose browse page (MPLYt_<id>) holds its words.
            tabs.add(map("tabRenderer", map("title", "Lyrics", "endpoint", map("browseEndpoint", map("browseId", "MPLYt_" + seed.id)))));
        }
        return map("contents", map("singleColumnMusicWatchNextResultsRenderer", map("tabbedRenderer",
                map("watchNextTabbedResultsRenderer", map("tabs", tabs)))));
    }

    /** The signed-in account's menu header: its name and handle made from the cookie's SID, its photo that SID's artwork. */
    Object accountMenu(String cookie, String base) {
        String sid = "";
        for (String part : cookie.split(";")) {
            if (part.trim().startsWith("SID=")) {
                sid = part.trim().substring("SID=".length());
            }
        }
        return map("actions", list(map("openPopupAction", map("popup", map("multiPageMenuRenderer", map("header",
                map("activeAccountHeaderRenderer", map("accountName", runs(text("Listener " + sid)),
                        "channelHandle", runs(text("@listener-" + sid)),
                        "accountPhoto", map("thumbnails", thumbnails(base, "account-" + sid))))))))));
    }

    /** The signed-in account's pages: its Liked Music and its library's playlists. */
    static final List<String> ACCOUNT_PAGES = List.of("VLLM", "FEmusic_liked_playlists");

    /** A playlist page's songs at a time; the rest come by its continuation ("<browse id>@<offset>"). */
    static final int PLAYLIST_PAGE = 2;

    /** The account's playlists as its edits left them (browse/edit_playlist), by playlist id without "VL". */
    final Map<String, List<Track>> editedPlaylists = new ConcurrentHashMap<>();

    /** The rows posted to the community_playlists table (FeedEndpoints), in the order they came. */
    final List<Object> publishedPlaylists = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** A playlist's songs: as the account's edits left them, else Liked Music's (each album's first song) or a genre mix's. */
    List<Track> playlistSongs(String playlistId) {
        List<Track> edited = editedPlaylists.get(playlistId);
        if (edited != null) {
            return edited;
        }
        List<Track> songs = new ArrayList<>();
        for (Track t : tracks) {
            if (playlistId.equals("LM") ? group(true).get(t.album).get(0) == t : playlistId.equals(t.playlistId())) {
                songs.add(t);
            }
        }
        return songs;
    }

    /** Removes (the first entry of removedVideoId) or adds (addedVideoId, at the end) songs of the account's playlist. */
    Object editPlaylist(Map<String, Object> body) {
        String playlistId = String.valueOf(body.get("playlistId")).replaceFirst("^VL", "");
        List<Track> songs = new ArrayList<>(playlistSongs(playlistId));
        for (Object action : (List<?>) body.getOrDefault("actions", List.of())) {
            Map<?, ?> edit = (Map<?, ?>) action;
            if ("ACTION_REMOVE_VIDEO".equals(edit.get("action"))) {
                songs.remove(find(String.valueOf(edit.get("removedVideoId"))));
            } else if ("ACTION_ADD_VIDEO".equals(edit.get("action"))) {
                Track added = find(String.valueOf(edit.get("addedVideoId")));
                if (added != null) {
                    songs.add(added);
                }
            }
        }
        editedPlaylists.put(playlistId, songs);
        return map("status", "STATUS_SUCCEEDED");
    }

    /** The songs of a playlist's page from offset on, with the continuation of the rest when more are left. */
    Map<String, Object> playlistShelf(String browseId, int offset, String base) {
        List<Track> songs = playlistSongs(browseId.substring("VL".length()));
        List<Object> items = new ArrayList<>();
        for (Track t : songs.subList(Math.min(offset, songs.size()), Math.min(offset + PLAYLIST_PAGE, songs.size()))) {
            items.add(songItem(t, base));
        }
        Map<String, Object> shelf = map("contents", items);
        if (offset + PLAYLIST_PAGE < songs.size()) {
            shelf.put("continuations", list(map("nextContinuationData", map("continuation", browseId + "@" + (offset + PLAYLIST_PAGE)))));
        }
        return shelf;
    }

    /** The home feed lists every album and artist; an album or artist id lists its tracks, an artist id then its albums. */
    Object browse(Map<String, Object> body, String base) {
        String browseId = String.valueOf(body.get("browseId"));
        if (body.get("continuation") != null) {
            // The next page of a playlist's songs.
            String[] token = String.valueOf(body.get("continuation")).split("@");
            return map("continuationContents", map("musicPlaylistShelfContinuation", playlistShelf(token[0], Integer.parseInt(token[1]), base)));
        }
        for (Track t : tracks) {
            if (browseId.equals("VL" + t.playlistId())) {
                // A genre's mix: its first page of songs and its song count.
                Map<String, Object> answer = page(list(map("musicPlaylistShelfRenderer", playlistShelf(browseId, 0, base))));
                answer.put("header", map("musicDetailHeaderRenderer", map("title", runs(text(t.genre + " Mix")), "subtitle", runs(text("Playlist")),
                        "secondSubtitle", runs(text(playlistSongs(t.playlistId()).size() + " songs")))));
                return answer;
            }
        }
        if (browseId.startsWith("MPLYt_")) {
            // A song's lyrics tab: its words without their times.
            Track t = find(browseId.substring("MPLYt_".length()));
            if (t == null || t.lyrics.isEmpty()) {
                return null;
            }
            StringBuilder words = new StringBuilder();
            for (Object line : timedLines(t.lyrics)) {
                words.append(((Map<?, ?>) line).get("text")).append('\n');
            }
            return page(list(map("musicDescriptionShelfRenderer", map("description", runs(text(words.toString().trim()))))));
        }
        if (browseId.equals("VLLM")) {
            // The account's Liked Music: each album's first song.
            List<Object> songs = new ArrayList<>();
            for (Track t : playlistSongs("LM")) {
                songs.add(songItem(t, base));
            }
            Map<String, Object> answer = page(list(map("musicPlaylistShelfRenderer", map("contents", songs))));
            answer.put("header", map("musicDetailHeaderRenderer", map("title", runs(text("Liked Music")))));
            return answer;
        }
        if (browseId.equals("FEmusic_liked_playlists")) {
            // The account's library: its Liked Music, then each genre's mix (the genre's playlist).
            List<Object> cards = new ArrayList<>(list(twoRowItem("Liked Music", "Auto playlist", "VLLM", base)));
            for (String genre : genres()) {
                cards.add(twoRowItem(genre + " Mix", "Mix", "VLPLstandin_" + slug(genre), base));
            }
            return page(list(grid("Playlists", cards)));
        }
        if (browseId.equals("FEmusic_home") || browseId.equals("FEmusic_explore")) {
            // A home chip's params name a genre: the page then holds that genre's albums, songs and artists.
            Object chosen = body.get("params");
            List<Object> shelves = new ArrayList<>();
            Map<String, List<Track>> byAlbum = group(true);
            List<Object> albumCards = new ArrayList<>();
            for (List<Track> album : byAlbum.values()) {
                Track first = album.get(0);
                if (chosen == null || first.genre.equals(chosen)) {
                    albumCards.add(twoRowItem(first.album, first.artist + " \u2022 " + first.year, first.albumId(), base));
                }
            }
            shelves.add(carousel("Albums For You", albumCards));
            List<Object> songs = new ArrayList<>();
            for (Track t : tracks) {
                if (chosen == null || t.genre.equals(chosen)) {
                    songs.add(songItem(t, base));
                }
            }
            shelves.add(carousel("Quick Picks", songs));
            List<Object> artistCards = new ArrayList<>();
            for (List<Track> artist : group(false).values()) {
                if (chosen == null || artist.stream().anyMatch(t -> t.genre.equals(chosen))) {
                    artistCards.add(artistCard(artist.get(0), base));
                }
            }
            shelves.add(carousel("Artists", artistCards));
            // Links to the charts and to the moods and genres.
            shelves.add(grid("Explore", list(navigationButton("Charts", "FEmusic_charts", null),
                    navigationButton("Moods & Genres", "FEmusic_moods_and_genres", null))));
            if (browseId.equals("FEmusic_explore")) {
                return page(shelves);
            }
            // The home page's chips: one a genre of the catalogue, each asking for the home page of that genre.
            List<Object> chips = new ArrayList<>();
            for (String genre : genres()) {
                // A home chip's params here is the genre's name itself, which browse compares with
                // each track's genre, whereas the music service's home chips carry opaque encoded
                // params.
                chips.add(map("chipCloudChipRenderer", map("text", runs(text(genre)),
                        "navigationEndpoint", map("browseEndpoint", map("browseId", "FEmusic_home", "params", genre)))));
            }
            return map("contents", map("singleColumnBrowseResultsRenderer", map("tabs", list(map("tabRenderer", map("content",
                    map("sectionListRenderer", map("header", map("chipCloudRenderer", map("chips", chips)), "contents", shelves))))))));
        }
        if (browseId.equals("FEmusic_moods_and_genres")) {
            // One button per genre of the catalogue, opening the genre's page.
            List<Object> buttons = new ArrayList<>();
            for (String genre : genres()) {
                buttons.add(navigationButton(genre, "FEmusic_moods_and_genres_category", genre));
            }
            return page(list(grid("Genres", buttons)));
        }
        if (browseId.equals("FEmusic_moods_and_genres_category")) {
            // A genre's page: its songs under the genre's name.
            String genre = String.valueOf(body.get("params"));
            List<Object> songs = new ArrayList<>();
            for (Track t : tracks) {
                if (t.genre.equals(genre)) {
                    songs.add(songItem(t, base));
                }
            }
            if (songs.isEmpty()) {
                return null;
            }
            Map<String, Object> answer = page(list(map("musicShelfRenderer", map("contents", songs))));
            answer.put("header", map("musicDetailHeaderRenderer", map("title", runs(text(genre)))));
            return answer;
        }
        if (browseId.equals("FEmusic_charts")) {
            // The chart: the catalogue's songs, newest release first.
            List<Track> ranked = new ArrayList<>(tracks);
            ranked.sort(java.util.Comparator.comparingInt((Track t) -> -t.year));
            List<Object> songs = new ArrayList<>();
            for (Track t : ranked) {
                songs.add(songItem(t, base));
            }
            return page(list(carousel("Top Songs", songs)));
        }
        List<Track> found = new ArrayList<>();
        String title = null;
        String subtitle = null;
        for (Track t : tracks) {
            if (browseId.equals(t.albumId())) {
                found.add(t);
                title = t.album;
                subtitle = t.artist + " \u2022 " + t.year;
            } else if (browseId.equals(t.artistId())) {
                found.add(t);
                title = t.artist;
                subtitle = t.genre;
            }
        }
        if (found.isEmpty()) {
            return null;
        }
        List<Object> items = new ArrayList<>();
        for (Track t : found) {
            Map<String, Object> item = (Map<String, Object>) songItem(t, base);
            if (browseId.equals(t.albumId())) {
                // An album's rows carry their number on the album, as the service's "index" column.
                ((Map<String, Object>) item.get("musicResponsiveListItemRenderer")).put("index", runs(text(String.valueOf(items.size() + 1))));
            }
            items.add(item);
        }
        List<Object> sections = list(map("musicShelfRenderer", map("contents", items)));
        if (browseId.equals(found.get(0).artistId())) {
            // An artist's page: its songs, then a carousel of its albums.
            Map<String, Track> albums = new LinkedHashMap<>();
            for (Track t : found) {
                albums.putIfAbsent(t.album, t);
            }
            List<Object> albumCards = new ArrayList<>();
            for (Track t : albums.values()) {
                albumCards.add(twoRowItem(t.album, String.valueOf(t.year), t.albumId(), base));
            }
            sections.add(carousel("Albums", albumCards));
        }
        return map(
                "header", map("musicDetailHeaderRenderer", map("title", runs(text(title)), "subtitle", runs(text(subtitle)),
                        "thumbnail", map("croppedSquareThumbnailRenderer", map("thumbnail",
                                map("thumbnails", thumbnails(base, found.get(0).albumId())))))),
                "contents", map("singleColumnBrowseResultsRenderer", map("tabs", list(
                        map("tabRenderer", map("content", map("sectionListRenderer", map("contents", sections))))))));
    }

    /** A song's watch endpoint, with its video type (a music video or a song). */
    static Object watchEndpoint(Track t) {
        return map("watchEndpoint", map("videoId", t.id,
                "watchEndpointMusicSupportedConfigs", map("watchEndpointMusicConfig", map("musicVideoType", t.videoType))));
    }

    Object songItem(Track t, String base) {
        Object titleRun = map("text", t.title, "navigationEndpoint", watchEndpoint(t));
        Object artistRun = map("text", t.artist, "navigationEndpoint", map("browseEndpoint", map("browseId", t.artistId())));
        Object albumRun = map("text", t.album, "navigationEndpoint", map("browseEndpoint", map("browseId", t.albumId())));
        return map("musicResponsiveListItemRenderer", map(
                "thumbnail", map("musicThumbnailRenderer", map("thumbnail", map("thumbnails", thumbnails(base, t.albumId())))),
                "flexColumns", list(
                        map("musicResponsiveListItemFlexColumnRenderer", map("text", map("runs", list(titleRun)))),
                        map("musicResponsiveListItemFlexColumnRenderer", map("text", map("runs", list(
                                artistRun, text(" \u2022 "), albumRun, text(" \u2022 "), text(duration(t.seconds))))))),
                "playlistItemData", map("videoId", t.id)));
    }

    /** An artist's card (name, genre), opening its page; t is any of its tracks. */
    Object artistCard(Track t, String base) {
        return twoRowItem(t.artist, t.genre, t.artistId(), base);
    }

    Object twoRowItem(String title, String subtitle, String browseId, String base) {
        return map("musicTwoRowItemRenderer", map(
                "title", map("runs", list(map("text", title, "navigationEndpoint", map("browseEndpoint", map("browseId", browseId))))),
                "subtitle", runs(text(subtitle)),
                "thumbnailRenderer", map("musicThumbnailRenderer", map("thumbnail", map("thumbnails", thumbnails(base, browseId)))),
                "navigationEndpoint", map("browseEndpoint", map("browseId", browseId))));
    }

    /** A browse answer listing sections. */
    Map<String, Object> page(List<Object> sections) {
        return map("contents", map("singleColumnBrowseResultsRenderer", map("tabs", list(
                map("tabRenderer", map("content", map("sectionListRenderer", map("contents", sections))))))));
    }

    Object grid(String title, List<Object> items) {
        return map("gridRenderer", map("header", map("gridHeaderRenderer", map("title", runs(text(title)))), "items", items));
    }

    /** A button leading to a browse page (params null for none). */
    Object navigationButton(String title, String browseId, String params) {
        Map<String, Object> endpoint = params == null ? map("browseId", browseId) : map("browseId", browseId, "params", params);
        return map("musicNavigationButtonRenderer", map("buttonText", runs(text(title)), "clickCommand", map("browseEndpoint", endpoint)));
    }

    /** The catalogue's genres, in catalogue order. */
    List<String> genres() {
        List<String> out = new ArrayList<>();
        for (Track t : tracks) {
            if (!out.contains(t.genre)) {
                out.add(t.genre);
            }
        }
        return out;
    }

    Object carousel(String title, List<Object> contents) {
        return map("musicCarouselShelfRenderer", map(
                "header", map("musicCarouselShelfBasicHeaderRenderer", map("title", runs(text(title)))),
                "contents", contents));
    }

    List<Object> thumbnails(String base, String key) {
        return list(map("url", base + "/art/" + key + ".png", "width", 226, "height", 226),
                map("url", base + "/art/" + key + ".png?s=544", "width", 544, "height", 544));
    }

    // ---- iTunes search (artwork look-ups) ----

    Object itunesSearch(String term, String entity, int limit, String base) {
        List<Object> results = new ArrayList<>();
        if (entity.equals("musicArtist")) {
            for (List<Track> artist : group(false).values()) {
                Track t = artist.get(0);
                // The limit is applied as given, with no upper bound, whereas iTunes accepts a
                // limit of at most 200.
                if (matchesAll(term, t.artist) && results.size() < limit) {
                    results.add(map("wrapperType", "artist", "artistType", "Artist", "artistName", t.artist,
                            "artistId", artistNumber(t), "primaryGenreName", t.genre,
                            "artistLinkUrl", base + "/artist/" + artistNumber(t)));
                }
            }
        } else {
            // Any entity other than musicArtist, album included, yields song results here, whereas
            // iTunes answers entity=album with collection results (wrapperType collection) rather
            // than tracks.
            for (Track t : tracks) {
                if (matchesAll(term, t.title + " " + t.artist + " " + t.album) && results.size() < limit) {
                    results.add(itunesTrack(t, base));
                }
            }
        }
        return map("resultCount", results.size(), "results", results);
    }

    Object itunesLookup(String id, String base) {
        List<Object> results = new ArrayList<>();
        for (Track t : tracks) {
            // An artist number here returns every track of that artist, whereas an iTunes lookup
            // of an artist id returns the artist's own entry (wrapperType artist) unless an entity
            // is also asked for.
            if (String.valueOf(artistNumber(t)).equals(id) || String.valueOf(t.numericId()).equals(id)) {
                results.add(itunesTrack(t, base));
            }
        }
        return map("resultCount", results.size(), "results", results);
    }

    Object itunesTrack(Track t, String base) {
        // artworkUrl100 points at the default 226-pixel square from /art, whereas iTunes serves a
        // 100 by 100 image at that field's address.
        return map("wrapperType", "track", "kind", "song", "trackId", t.numericId(), "trackName", t.title,
                "artistId", artistNumber(t), "artistName", t.artist,
                "collectionId", albumNumber(t), "collectionName", t.album,
                "collectionViewUrl", base + "/album/" + albumNumber(t),
                "artworkUrl100", base + "/art/" + t.albumId() + ".png", "primaryGenreName", t.genre,
                "trackTimeMillis", t.seconds * 1000L, "releaseDate", t.year + "-01-01T00:00:00Z");
    }

    /** The album's page: its title and square motion loop (the films themselves are not served); no page for an unknown album. */
    void appleAlbumPage(HttpExchange ex, String collectionId) throws IOException {
        for (Track t : tracks) {
            if (String.valueOf(albumNumber(t)).equals(collectionId)) {
                StringBuilder data = new StringBuilder();
                writeJson(data, list(map("data", map("title", t.album, "videoArtwork", map("dictionary", map("motionDetailSquare",
                        map("video", "https://motion.apple.example/" + t.albumId() + ".m3u8")))))));
                send(ex, 200, "text/html; charset=utf-8", ("<html><head><script type=\"application/json\" id=\"serialized-server-data\">"
                        + data + "</script></head><body></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(ex, 404, "text/html", new byte[0]);
    }

    static long artistNumber(Track t) {
        return Math.abs((long) t.artist.hashCode());
    }

    /** The album's number in the iTunes answers (collectionId), which its page's address carries. */
    static long albumNumber(Track t) {
        return Math.abs((long) t.album.hashCode());
    }

    // ---- catalogue look-ups ----

    Track find(String id) {
        for (Track t : tracks) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** The track whose title matches and whose artist matches when one is given. */
    Track match(String title, String artist) {
        if (title == null) {
            return null;
        }
        for (Track t : tracks) {
            if (norm(t.title).equals(norm(title)) && (artist == null || norm(t.artist).equals(norm(artist)))) {
                return t;
            }
        }
        return null;
    }

    Map<String, List<Track>> group(boolean byAlbum) {
        Map<String, List<Track>> out = new LinkedHashMap<>();
        for (Track t : tracks) {
            out.computeIfAbsent(byAlbum ? t.album : t.artist, k -> new ArrayList<>()).add(t);
        }
        return out;
    }

    static boolean matchesAll(String query, String haystack) {
        String h = norm(haystack);
        for (String word : norm(query).split(" ")) {
            if (!word.isEmpty() && !h.contains(word)) {
                return false;
            }
        }
        return true;
    }

    static String norm(String s) {
        return s.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
    }

    static String slug(String s) {
        return norm(s).replace(' ', '_');
    }

    static String duration(int seconds) {
        return seconds / 60 + ":" + String.format(Locale.ROOT, "%02d", seconds % 60);
    }

    // ---- generated media ----

    static final int SAMPLE_RATE = 8000;

    /** The track's audio as a mono 16-bit WAV file at SAMPLE_RATE. */
    static byte[] wav(Track t) {
        short[] tone = tone(t, SAMPLE_RATE);
        int samples = tone.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + samples * 2);
        writeAscii(out, "RIFF");
        writeInt(out, 36 + samples * 2);
        writeAscii(out, "WAVEfmt ");
        writeInt(out, 16);
        writeShort(out, 1);
        writeShort(out, 1);
        writeInt(out, SAMPLE_RATE);
        writeInt(out, SAMPLE_RATE * 2);
        writeShort(out, 2);
        writeShort(out, 16);
        writeAscii(out, "data");
        writeInt(out, samples * 2);
        for (short sample : tone) {
            writeShort(out, sample);
        }
        return out.toByteArray();
    }

    /** The track's audio at rate: a tone, its pitch taken from the track id, pulsing twice a second, fading in and out. */
    static short[] tone(Track t, int rate) {
        int samples = rate * t.seconds;
        double freq = 220 + (Math.abs(t.id.hashCode()) % 24) * 20;
        short[] tone = new short[samples];
        for (int i = 0; i < samples; i++) {
            double envelope = Math.min(1.0, Math.min(i, samples - i) / (double) (rate / 4));
            double pulse = 0.55 + 0.45 * Math.sin(2 * Math.PI * 2 * i / rate);
            tone[i] = (short) (Math.sin(2 * Math.PI * freq * i / rate) * 8000 * envelope * pulse);
        }
        return tone;
    }

    /** A square of the given size in a colour taken from the key. */
    static byte[] png(String key, int size) {
        int rgb = key.hashCode();
        byte[] raw = new byte[size * (size * 3 + 1)];
        for (int y = 0; y < size; y++) {
            int row = y * (size * 3 + 1);
            raw[row] = 0;
            for (int x = 0; x < size; x++) {
                raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                raw[row + 3 + x * 3] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        writeIntBE(ihdr, size);
        writeIntBE(ihdr, size);
        ihdr.writeBytes(new byte[] {8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        writeIntBE(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeIntBE(out, (int) crc.getValue());
    }

    static void writeAscii(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.US_ASCII));
    }

    static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >> 8);
        out.write(v >> 16);
        out.write(v >> 24);
    }

    static void writeShort(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >> 8);
    }

    static void writeIntBE(ByteArrayOutputStream out, int v) {
        out.write(v >> 24);
        out.write(v >> 16);
        out.write(v >> 8);
        out.write(v);
    }

    // ---- HTTP helpers ----

    static void sendRange(HttpExchange ex, String type, byte[] data) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] parts = range.substring(6).split("-", 2);
            // A suffix range such as bytes=-500 starts at 0 here and ends at byte 500, so it
            // yields the first 501 bytes, whereas HTTP reads it as the last 500 bytes of the body.
            long start = parts[0].isEmpty() ? 0 : Long.parseLong(parts[0]);
            long end = parts.length > 1 && !parts[1].isEmpty() ? Long.parseLong(parts[1]) : data.length - 1;
            end = Math.min(end, data.length - 1);
            if (start >= data.length || start > end) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                send(ex, 416, type, new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            byte[] part = new byte[(int) (end - start + 1)];
            System.arraycopy(data, (int) start, part, 0, part.length);
            send(ex, 206, type, part);
            return;
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        send(ex, 200, type, data);
    }

    static void sendJson(HttpExchange ex, int code, Object value) throws IOException {
        StringBuilder sb = new StringBuilder();
        writeJson(sb, value);
        send(ex, code, "application/json; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    static int parseInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> readJsonBody(HttpExchange ex) throws IOException {
        byte[] bytes;
        try (InputStream in = ex.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new LinkedHashMap<>();
        }
        Object parsed = new JsonReader(text).value();
        return parsed instanceof Map ? (Map<String, Object>) parsed : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static Object path(Map<String, Object> root, String... keys) {
        Object cur = root;
        for (String k : keys) {
            if (!(cur instanceof Map)) {
                return null;
            }
            cur = ((Map<String, Object>) cur).get(k);
        }
        return cur;
    }

    // ---- tiny JSON ----

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        for (Object o : items) {
            l.add(o);
        }
        return l;
    }

    static Object text(String s) {
        return map("text", s);
    }

    static Object runs(Object... runs) {
        return map("runs", list(runs));
    }

    @SuppressWarnings("unchecked")
    static void writeJson(StringBuilder sb, Object v) {
        if (v == null) {
            sb.append("null");
        } else if (v instanceof String) {
            sb.append('"');
            for (char c : ((String) v).toCharArray()) {
                switch (c) {
                    case '"': sb.append("\\\""); break;
                    case '\\': sb.append("\\\\"); break;
                    case '\n': sb.append("\\n"); break;
                    case '\r': sb.append("\\r"); break;
                    case '\t': sb.append("\\t"); break;
                    default:
                        if (c < 0x20) {
                            sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
                        } else {
                            sb.append(c);
                        }
                }
            }
            sb.append('"');
        } else if (v instanceof Number || v instanceof Boolean) {
            sb.append(v);
        } else if (v instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                if (!first) {
                    sb.append(',');
                }
                first = false;
                writeJson(sb, e.getKey());
                sb.append(':');
                writeJson(sb, e.getValue());
            }
            sb.append('}');
        } else if (v instanceof List) {
            sb.append('[');
            boolean first = true;
            for (Object o : (List<Object>) v) {
                if (!first) {
                    sb.append(',');
                }
                first = false;
                writeJson(sb, o);
            }
            sb.append(']');
        } else {
            writeJson(sb, v.toString());
        }
    }

    /** Reads the JSON request bodies: objects, arrays, strings, numbers, true, false, null. */
    static final class JsonReader {
        private final String s;
        private int i;

        JsonReader(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') {
                    i++;
                    return m;
                }
                while (true) {
                    skip();
                    String k = string();
                    skip();
                    expect(':');
                    m.put(k, value());
                    skip();
                    if (s.charAt(i) == ',') {
                        i++;
                        continue;
                    }
                    expect('}');
                    return m;
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') {
                    i++;
                    return l;
                }
                while (true) {
                    l.add(value());
                    skip();
                    if (s.charAt(i) == ',') {
                        i++;
                        continue;
                    }
                    expect(']');
                    return l;
                }
            }
            if (c == '"') {
                return string();
            }
            if (s.startsWith("true", i)) {
                i += 4;
                return Boolean.TRUE;
            }
            if (s.startsWith("false", i)) {
                i += 5;
                return Boolean.FALSE;
            }
            if (s.startsWith("null", i)) {
                i += 4;
                return null;
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            String num = s.substring(start, i);
            if (num.isEmpty()) {
                throw new IllegalArgumentException("Bad JSON at " + start);
            }
            return num.contains(".") || num.contains("e") || num.contains("E") ? (Object) Double.parseDouble(num) : (Object) Long.parseLong(num);
        }

        private String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') {
                    return sb.toString();
                }
                if (c == '\\') {
                    char e = s.charAt(i++);
                    switch (e) {
                        case 'n': sb.append('\n'); break;
                        case 't': sb.append('\t'); break;
                        case 'r': sb.append('\r'); break;
                        case 'b': sb.append('\b'); break;
                        case 'f': sb.append('\f'); break;
                        case 'u':
                            sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                            i += 4;
                            break;
                        default: sb.append(e);
                    }
                } else {
                    sb.append(c);
                }
            }
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        private void expect(char c) {
            if (s.charAt(i) != c) {
                throw new IllegalArgumentException("Expected '" + c + "' at " + i);
            }
            i++;
        }
    }

    /** LRC lines ("[mm:ss.xx]text") as a TTML document: each line a paragraph from its time to the next line's. */
    static String ttml(String lrc) {
        StringBuilder sb = new StringBuilder("<tt xmlns=\"http://www.w3.org/ns/ttml\"><body><div>");
        for (Object o : timedLines(lrc)) {
            Map<?, ?> line = (Map<?, ?>) o;
            long begin = (Long) line.get("time");
            sb.append("<p begin=\"").append(clock(begin)).append("\" end=\"").append(clock(begin + (Long) line.get("duration")))
                    .append("\">").append(((String) line.get("text")).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
                    .append("</p>");
        }
        return sb.append("</div></body></tt>").toString();
    }

    /** LRC lines as LyricsPlus' timed lines: each line's time, its length up to the next line's (3 s for the last) and its text. */
    static List<Object> timedLines(String lrc) {
        List<Object> lines = new ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\[(\\d+):(\\d+)(?:\\.(\\d+))?\\](.*)").matcher("");
        for (String line : lrc.split("\n")) {
            if (!m.reset(line.trim()).matches()) continue;
            String frac = m.group(3) == null ? "0" : (m.group(3) + "00").substring(0, 3);
            long time = Long.parseLong(m.group(1)) * 60000L + Long.parseLong(m.group(2)) * 1000L + Long.parseLong(frac);
            if (!lines.isEmpty()) {
                Map<String, Object> last = (Map<String, Object>) lines.get(lines.size() - 1);
                last.put("duration", time - (Long) last.get("time"));
            }
            lines.add(map("time", time, "duration", 3000L, "text", m.group(4).trim()));
        }
        return lines;
    }

    private static String clock(long ms) {
        return String.format(java.util.Locale.ROOT, "%02d:%02d.%03d", ms / 60000L, ms / 1000L % 60L, ms % 1000L);
    }
}
