/*
 * Turns an export zip, or one JSON text from it, into an ImportedLibrary of playlists and liked
 * songs. importZip opens the zip, keeps the entries among the first 20000 that pass
 * SpotifyDataFiles, and reads them in PlaylistFileOrder. It feeds each entry's decoded text to
 * parseSpotifyJson and concatenates the playlists and liked tracks of every successful entry.
 * parseSpotifyJson does the field-level work, using stringValue and decodeUrl for values, and
 * parsePlaylistNumber ranks playlist file names. Failures come back as ParseFailure2 with a
 * user-facing message rather than as exceptions, except for errors while closing the zip or an
 * unexpected result type.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class SpotifyImporter {
    /**
     * Shared by every parseSpotifyJson call and created once, when the class loads.
     */
    public static final JsonCodec jsonParser = VoiceFilter.createJson(new ConfigLambda((byte) 28));
    /**
     * Matching is case-insensitive. Group 1 holds the digits between "Playlist" and ".json" and
     * may be empty, as in "Playlist.json".
     */
    public static final LogTag playlistFilePattern = new LogTag("Playlist(\\d*)\\.json", RegexOption.IGNORE_CASE);

    /**
     * Closes the zip on both paths: at the end on success, and through closeQuietly before
     * rethrowing any throwable.
     */
    public static ImportParseResult importZip(File file) throws IOException {
        Object opened;
        try {
            opened = new ZipFile(file);
        } catch (Throwable e) {
            opened = new FailureResult(e);
        }
        // An open error is captured as FailureResult and turned into a user message rather than thrown.
        ZipFile zipFile = (ZipFile) (opened instanceof FailureResult ? null : opened);
        if (zipFile == null) {
            return new ParseFailure2("This zip couldn't be opened.");
        }
        ImportParseResult result;
        try {
            Object parsed;
            try {
                Enumeration enumeration = zipFile.entries();
                // getClass() only forces a NullPointerException on a null enumeration, which the
                // catch below turns into the same failure as an unreadable zip.
                enumeration.getClass();
                // At most 20000 entries are looked at.
                Sequence limited = SequencesKt.take(SequencesKt.asSequence(CollectionsKt.iterator(enumeration)), 20000);
                SpotifyDataFiles filter = new SpotifyDataFiles();
                // toList drains the sequence inside this try, so an error while walking the
                // entries also ends as "couldn't be opened" instead of escaping.
                parsed = SequencesKt.toList(new FilteredIterable(limited::iterator, true, filter));
            } catch (Throwable e2) {
                parsed = new FailureResult(e2);
            }
            List entries = (List) (parsed instanceof FailureResult ? null : parsed);
            if (entries == null) {
                result = new ParseFailure2("This zip couldn't be opened.");
            } else if (entries.isEmpty()) {
                result = new ParseFailure2("This zip isn't Spotify's data download: it has no Playlist or YourLibrary file.");
            } else {
                ArrayList playlists = new ArrayList<>();
                ArrayList likedTracks = new ArrayList<>();
                // Each entry's lists are appended in turn, so PlaylistFileOrder sets the order of
                // playlists in the merged result.
                Iterator iterator = CollectionsKt.sortedWith(entries, new PlaylistFileOrder()).iterator();
                while (iterator.hasNext()) {
                    ZipEntry zipEntry = (ZipEntry) iterator.next();
                    Object bytesOrError;
                    try {
                        InputStream inputStream = zipFile.getInputStream(zipEntry);
                        try {
                            ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
                            // Data is read in 64 KiB chunks. The total is checked before each
                            // write, so an entry of exactly 67108864 bytes is kept, while one byte
                            // more drops it along with any partial data.
                            byte[] buffer = new byte[65536];
                            long total = 0;
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read < 0) {
                                    bytesOrError = byteArray.toByteArray();
                                    break;
                                }
                                total += (long) read;
                                // Entries larger than 64 MiB are skipped.
                                if (total > 67108864L) {
                                    // This is null rather than a FailureResult, but either way the
                                    // entry is skipped below.
                                    bytesOrError = null;
                                    break;
                                }
                                byteArray.write(buffer, 0, read);
                            }
                        } catch (Throwable e) {
                            // Closes the stream with the original throwable attached, then
                            // rethrows it. The outer catch turns it into a FailureResult, so only this
                            // entry is lost.
                            try {
                                throw e;
                            } catch (Throwable th) {
                                AppUtils4.closeQuietly(inputStream, e);
                                throw th;
                            }
                        }
                        // A failure in close() also lands in the outer catch, which replaces the
                        // bytes already read with a FailureResult and drops this entry.
                        inputStream.close();
                    } catch (Throwable th2) {
                        bytesOrError = new FailureResult(th2);
                    }
                    byte[] bytes = (byte[]) (bytesOrError instanceof FailureResult ? null : bytesOrError);
                    if (bytes != null) {
                        LogTag pattern = TextUtils2.controlCharPattern;
                        // Each entry is parsed on its own. A ParseFailure2 for one entry is
                        // ignored, so a bad file doesn't stop the others.
                        ImportParseResult entryResult = parseSpotifyJson(TextUtils2.decodeBytes(bytes));
                        if (entryResult instanceof ParseSuccess) {
                            CollectionUtils.addAll(playlists, ((ParseSuccess) entryResult).library.playlists);
                            CollectionUtils.addAll(likedTracks, ((ParseSuccess) entryResult).library.liked);
                        } else if (!(entryResult instanceof ParseFailure2)) {
                            // Any other result type throws here, and the outer catch closes the
                            // zip and lets the exception propagate.
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                }
                // The import fails only when no entry yielded a playlist or a liked song.
                if (playlists.isEmpty() && likedTracks.isEmpty()) {
                    result = new ParseFailure2("Spotify's data download had no playlists or liked songs in it.");
                } else {
                    result = new ParseSuccess(new ImportedLibrary(ImportSource.SPOTIFY_DATA, playlists, likedTracks));
                }
            }
        } catch (Throwable th) {
            AppUtils4.closeQuietly(zipFile, th);
            throw th;
        }
        zipFile.close();
        return result;
    }

    /**
     * Expects a JSON object with an optional "playlists" array of objects holding name,
     * description and items, and an optional "tracks" array of liked songs. Malformed pieces at
     * any level are skipped rather than failing the parse. ParseFailure2 comes only from a top
     * level that isn't a parsable object, or from a result with nothing in it.
     */
    public static ImportParseResult parseSpotifyJson(String text) {
        Object parsedJson;
        try {
            JsonElement el = jsonParser.parse(text);
            // Valid JSON that isn't an object, such as an array, becomes null and gets the same
            // failure as a parse error.
            parsedJson = el instanceof JsonObject ? (JsonObject) el : null;
        } catch (Throwable e) {
            parsedJson = new FailureResult(e);
        }
        JsonObject json = (JsonObject) (parsedJson instanceof FailureResult ? null : parsedJson);
        if (json == null) {
            return new ParseFailure2("This doesn't read as Spotify's data.");
        }

        Object playlistsEl = json.get("playlists");
        JsonArray playlists = playlistsEl instanceof JsonArray ? (JsonArray) playlistsEl : null;
        // A missing or non-array "playlists" value is treated as empty, and so are "items" and
        // "tracks" below.
        Iterable playlistIterable = playlists != null ? playlists : (Iterable) EmptyLists.INSTANCE;

        ArrayList playlistQueries = new ArrayList<>();
        Iterator iterator = playlistIterable.iterator();
        while (iterator.hasNext()) {
            Object playlistEl = iterator.next();
            JsonObject playlistObj = playlistEl instanceof JsonObject ? (JsonObject) playlistEl : null;
            ImportedPlaylist query = null;

            if (playlistObj != null) {
                LogTag controlPattern = TextUtils2.controlCharPattern;
                String name = TextUtils2.truncate(300, stringValue((JsonElement) playlistObj.get("name")));
                // stringValue yields null for missing, JSON null or non-primitive values, and a
                // null name after truncate drops the playlist.
                if (name != null) {
                    Object itemsEl = playlistObj.get("items");
                    JsonArray itemsArray = itemsEl instanceof JsonArray ? (JsonArray) itemsEl : null;
                    Iterable itemIterable = itemsArray != null ? itemsArray : (Iterable) EmptyLists.INSTANCE;
                    ArrayList tracks = new ArrayList<>();
                    Iterator trackIterator = itemIterable.iterator();
                    while (trackIterator.hasNext()) {
                        Object itemEl = trackIterator.next();
                        JsonObject itemObj = itemEl instanceof JsonObject ? (JsonObject) itemEl : null;

                        ImportItem item = null;
                        if (itemObj != null) {
                            // A "track" object wins, and "localTrack" is read only when "track" is
                            // absent or not an object.
                            Object trackEl = itemObj.get("track");
                            JsonObject trackObj = trackEl instanceof JsonObject ? (JsonObject) trackEl : null;

                            if (trackObj != null) {
                                LogTag tag = TextUtils2.controlCharPattern;
                                String title = TextUtils2.truncate(300, stringValue((JsonElement) trackObj.get("trackName")));
                                // Only a title is required. The other fields are passed on as they
                                // come.
                                if (title != null) {
                                    LogTag tag2 = TrackInfoParser.NUMBER_PREFIX;
                                    List artists = TrackInfoParser.toArtistList(stringValue((JsonElement) trackObj.get("artistName")));
                                    String album = TextUtils2.truncate(300, stringValue((JsonElement) trackObj.get("albumName")));
                                    String uri = TextUtils2.truncate(300, stringValue((JsonElement) trackObj.get("trackUri")));

                                    item = new ImportItem(title, artists, album, null, null, null, null, null, uri, false, 1784);
                                }
                            } else {
                                Object localTrackEl = itemObj.get("localTrack");
                                JsonObject localTrackObj = localTrackEl instanceof JsonObject ? (JsonObject) localTrackEl : null;

                                if (localTrackObj != null) {
                                    String uri = stringValue((JsonElement) localTrackObj.get("uri"));
                                    if (uri != null) {
                                        // Local tracks are "spotify:local:artist:album:title:seconds".
                                        List parts = StringsKt.split(StringsKt.removePrefix(uri, "spotify:local:"), new char[]{':'}, false, 0);
                                        // Fewer than four parts drops the item, and any parts past
                                        // the fourth are ignored.
                                        if (parts.size() >= 4) {
                                            String decodedTitle = decodeUrl((String) parts.get(2));
                                            if (decodedTitle != null) {
                                                LogTag tag3 = TrackInfoParser.NUMBER_PREFIX;
                                                List artists = TrackInfoParser.toArtistList(decodeUrl((String) parts.get(0)));
                                                String album = decodeUrl((String) parts.get(1));
                                                // A non-numeric seconds part, zero or a negative
                                                // value leaves the duration null, while 215 becomes
                                                // 215000 ms.
                                                Long sec = StringsKt.toLongOrNull((String) parts.get(3));
                                                Long durationMs = null;

                                                if (sec != null) {
                                                    long val = sec.longValue();
                                                    if (val <= 0) val = 0;
                                                    if (val != 0) durationMs = val * 1000L;
                                                }

                                                item = new ImportItem(decodedTitle, artists, album, durationMs, null, null, null, null, uri, false, 752);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (item != null) tracks.add(item);
                    }

                    // Playlists with no usable tracks are left out.
                    if (!tracks.isEmpty()) {
                        LogTag tag4 = TrackInfoParser.NUMBER_PREFIX;
                        // The id comes from the normalized name, so playlists whose names
                        // normalize alike get the same id.
                        String id = "spotify-data:".concat(TrackInfoParser.normalizeArtist(name));
                        LogTag tag5 = TextUtils2.controlCharPattern;
                        // Descriptions get a limit of 1000 instead of 300.
                        String description = TextUtils2.truncate(1000, stringValue((JsonElement) playlistObj.get("description")));
                        query = new ImportedPlaylist(name, tracks, id, description, null, false);
                    }
                }
            }
            if (query != null) playlistQueries.add(query);
        }
        // Liked songs use flat keys: track, artist, album and uri.
        Object tracksEl = json.get("tracks");
        JsonArray tracksArray = tracksEl instanceof JsonArray ? (JsonArray) tracksEl : null;
        Iterable favoriteIterable = tracksArray != null ? tracksArray : (Iterable) EmptyLists.INSTANCE;

        ArrayList favorites = new ArrayList<>();
        Iterator favoriteIterator = favoriteIterable.iterator();
        while (favoriteIterator.hasNext()) {
            Object favEl = favoriteIterator.next();
            JsonObject favObj = favEl instanceof JsonObject ? (JsonObject) favEl : null;

            ImportItem favItem = null;
            if (favObj != null) {
                LogTag tag = TextUtils2.controlCharPattern;
                String name = TextUtils2.truncate(300, stringValue((JsonElement) favObj.get("track")));
                if (name != null) {
                    LogTag tag2 = TrackInfoParser.NUMBER_PREFIX;
                    List artists = TrackInfoParser.toArtistList(stringValue((JsonElement) favObj.get("artist")));
                    String album = TextUtils2.truncate(300, stringValue((JsonElement) favObj.get("album")));
                    String uri = TextUtils2.truncate(300, stringValue((JsonElement) favObj.get("uri")));

                    favItem = new ImportItem(name, artists, album, null, null, null, null, null, uri, false, 1784);
                }
            }
            if (favItem != null) favorites.add(favItem);
        }

        // Fails only when both lists are empty, so one non-empty list is enough.
        if (playlistQueries.isEmpty() && favorites.isEmpty()) {
            return new ParseFailure2("Spotify's data had no playlists or liked songs in it.");
        }

        return new ParseSuccess(new ImportedLibrary(ImportSource.SPOTIFY_DATA, playlistQueries, favorites));
    }

    /**
     * URL-decodes as UTF-8, then passes the text to truncate with 300. A malformed escape such as
     * "50%" makes URLDecoder throw IllegalArgumentException, which the catch absorbs.
     */
    public static final String decodeUrl(String str) {
        String truncated;
        LogTag controlCharPattern = TextUtils2.controlCharPattern;
        Object decodedOrError;

        try {
            decodedOrError = URLDecoder.decode(str, "UTF-8");
        } catch (Throwable e) {
            decodedOrError = new FailureResult(e);
        }

        // Falls back to the raw text when it can't be decoded.
        String decoded = (String) (decodedOrError instanceof FailureResult ? str : decodedOrError);

        truncated = TextUtils2.truncate(300, decoded);

        return truncated;
    }

    /**
     * Ranks a file name. When the pattern matches and the digits parse as an int, it returns them:
     * "Playlist3.json" gives 3. Other names starting with "Playlist" in any case give 0, including
     * "Playlist.json" with no digits and digits too large for an int. Everything else, such as
     * "YourLibrary.json", gives Integer.MAX_VALUE.
     */
    public static int parsePlaylistNumber(String text) {
        Object numberStr;
        java.util.regex.Matcher match = LogTag.match(playlistFilePattern, text);

        if (match != null) {
            numberStr = match.group(1);

            if (numberStr != null) {
                Integer number = StringsKt.toIntOrNull((String) numberStr, 10);

                if (number != null) return number;
            }
        }

        return StringCheckKt.startsWith(text, "Playlist", true) ? 0 : Integer.MAX_VALUE;
    }

    /**
     * Returns a primitive's text, so the number 42 gives "42". JSON null, objects, arrays and a
     * missing (null) element all give null.
     */
    public static String stringValue(JsonElement el) {
        JsonPrimitive prim = el instanceof JsonPrimitive ? (JsonPrimitive) el : null;
        if (prim != null) {
            JsonFieldDescriptor desc = JsonUtil.descriptor;
            return prim instanceof JsonNull ? null : prim.getContent();
        }
        return null;
    }
}
