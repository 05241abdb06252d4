/*
 * Loads the kept-track store from JSON into a state flow when constructed, answers Uri lookups
 * from it, and writes it back in save. The constructor parses each entry's "track" string through
 * TrackMapper and pairs it with its "uri" and "name". tracks holds the current map and tracksFlow
 * exposes it read-only. save serialises whatever tracks holds when it runs, so updates must be
 * made to tracks before save is called. buildFileName and downloadTo turn a track into a safe file
 * name and copy its bytes out of the kept cache.
 */
package app.core;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.SimpleCache;

import app.aether.AetherApp;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.IntIterator;
import kotlin.io.FilesKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps the mapping from kept tracks to the Uri of their saved file, persisted in
 * `kept-files.json` under the app's files directory.
 */
public final class MediaStoreHelper {
    @NotNull public static final EmptyMarker3 Companion = new EmptyMarker3();
    /**
     * Backslash, slash, colon, asterisk, question mark, quote, angle brackets, pipe and control
     * characters 0 to 31 are each replaced by a space.
     */
    @NotNull public static final LogTag invalidFileChars2 = new LogTag("[\\\\/:*?\"<>|\\x00-\\x1F]");
    /**
     * Collapses each run of whitespace to one space after the invalid characters are replaced.
     */
    @NotNull public static final LogTag whitespace2 = new LogTag("\\s+");
    @NotNull public final AetherApp app;
    @NotNull public final File file;
    @NotNull public final MutableStateFlowImpl tracks;
    @NotNull public final ReadOnlyStateFlow tracksFlow;


    public MediaStoreHelper(@NotNull AetherApp app) {
        this.app = app;
        this.file = new File(app.getFilesDir(), "kept-files.json");
        Object loaded;
        try {
            JSONArray array = new JSONArray(FilesKt.readText(this.file, TextCharsets.UTF_8));
            IntRange indices = RangesKt.until(0, array.length());
            ArrayList list = new ArrayList<>();
            IntIterator iterator = indices.iterator();
            while (iterator.hasNext()) {
                JSONObject entryJson = array.getJSONObject(iterator.nextInt());
                byte[] trackBytes = entryJson.getString("track").getBytes(TextCharsets.UTF_8);
                // A track that TrackMapper returns null for drops only that entry. A missing
                // "track" or "uri" key throws instead, which empties the whole store. A missing
                // "name" reads as "" through optString.
                Track track = TrackMapper.fromJsonBytes(trackBytes);
                ValuePair entry;
                if (track == null) {
                    entry = null;
                } else {
                    String trackId = track.trackId;
                    CacheKey3 key = new CacheKey3(trackId);
                    TrackUriEntry value = new TrackUriEntry(track, Uri.parse(entryJson.getString("uri")), entryJson.optString("name"));
                    entry = new ValuePair(key, value);
                }
                if (entry != null) {
                    list.add(entry);
                }
            }
            loaded = StateFactory.toMap(list);
        } catch (Throwable e) {
            loaded = new FailureResult(e);
        }

        // A missing or unreadable store starts out empty.
        this.tracks = new MutableStateFlowImpl((Map) (loaded instanceof FailureResult ? MapConstants.EMPTY : loaded));
        this.tracksFlow = CollectionUtils.asReadOnly(this.tracks);
    }

    /**
     * Example: artist "AC/DC" and title "Back in Black" with extension "mp3" give "AC DC - Back in
     * Black.mp3". Each part is cleaned, collapsed, trimmed and stripped of leading and trailing
     * dots. A part that ends up empty drops the " - " separator.
     */
    public static String buildFileName(Track metadata, String extension) {
        Artist firstArtist = (Artist)ListUtils.firstOrNull(metadata.artists);
        String artists = firstArtist != null ? firstArtist.name : null;
        if (artists == null) {
            artists = "";
        }

        String validFileNameArtists = StringOpsKt.trimChars(StringOpsKt.trim(whitespace2.replace(invalidFileChars2.replace(artists, " "), " ")).toString(), '.');
        String validFileNameTitle = StringOpsKt.trimChars(StringOpsKt.trim(whitespace2.replace(invalidFileChars2.replace(metadata.title, " "), " ")).toString(), '.');
        String baseFileName;
        if (validFileNameArtists.length() == 0) {
            baseFileName = validFileNameTitle;
        } else if (validFileNameTitle.length() == 0) {
            baseFileName = validFileNameArtists;
        } else {
            baseFileName = validFileNameArtists + " - " + validFileNameTitle;
        }

        // Example: an empty artist list and title "..." leave nothing, so track id "yt:abc" gives
        // base name "abc".
        if (baseFileName.length() == 0) {
            String trackId = metadata.trackId;
            baseFileName = StringOpsKt.substringAfter(':', trackId, trackId);
        }

        // The 120-character cap applies before the dot and extension are added. Trailing
        // whitespace left by the cut is trimmed.
        return StringOpsKt.trimEnd(StringOpsKt.take(120, baseFileName)).toString() + "." + extension;
    }

    public final void save() {
        try {
            File file = this.file;
            JSONArray content = new JSONArray();

            for (TrackUriEntry entry : (Collection<TrackUriEntry>) ((Map) this.tracks.getValue()).values()) {
                content.put(new JSONObject().put("track", new String(TrackMapper.toJsonBytes(entry.track), TextCharsets.UTF_8)).put("uri", entry.uri.toString()).put("name", entry.name));
            }

            // Written to a side file first, then renamed over the store.
            try {
                // The store is written to kept-files.json.part and then renamed over it, so a
                // failure while writing leaves the earlier file as it was. Errors in this step are
                // swallowed.
                File partFile = new File(file.getParentFile(), file.getName() + ".part");
                String text = content.toString();
                FilesKt.writeText(partFile, text, TextCharsets.UTF_8);
                partFile.renameTo(file);
            } catch (Throwable ignored) {
            }
        } catch (Throwable thrown) {
            // Failures while building the JSON are rethrown unchanged and unwrapped, even checked
            // ones.
            throw sneakyThrow(thrown);
        }
    }

    @Nullable
    public final Uri findUri(@NotNull String trackId) {
        // Reads the current snapshot of the map and returns null when the track has no entry.
        TrackUriEntry
                entry = (TrackUriEntry) CanvasState.getOrNull(trackId, (Map)this.tracks.getValue());

        if (entry != null) {
            return entry.uri;
        }
        return null;
    }

    /**
     * Copies the cached bytes for trackId into target. It returns true only when the copy finishes
     * and target is non-empty. An Exception returns false and may leave a partial file behind; an
     * Error still propagates after the data source is closed.
     */
    public final boolean downloadTo(@NotNull File target, @NotNull String trackId) {
        SimpleCache cache = MediaRegistry.INSTANCE.getKeptCache(this.app);
        boolean downloaded = false;
        // Reads the kept cache alone: there is no upstream to fill a gap from.
        CacheDataSource ds = new CacheDataSource(cache, null, 0);

        try {
            Map headers = Collections.EMPTY_MAP;
            Uri trackUri = TrackMapper.buildTrackUri(trackId);
            // This key must match the one the bytes were cached under, or the read finds nothing.
            String cacheKey = "track:".concat(trackId);
            ds.open(new DataSpec.Builder().setUri(trackUri).setHttpRequestHeaders(headers).setKey(cacheKey).build());
            FileOutputStream output = new FileOutputStream(target);
            // Both the stream buffer and the read buffer are 262144 bytes, that is 256 KiB.
            BufferedOutputStream out = new BufferedOutputStream(output, 262144);

            try {
                byte[] buffer = new byte[262144];

                while(true) {
                    int read = ds.read(buffer, 0, buffer.length);
                    // The data source returns -1 at end of input.
                    if (read == -1) {
                        break;
                    }

                    out.write(buffer, 0, read);
                }
            } catch (Throwable failure) {
                try {
                    throw failure;
                } catch (Throwable rethrown) {
                    // The output is closed with the failure recorded, then the failure is rethrown
                    // to the outer handler.
                    AppUtils4.closeQuietly(out, failure);
                    throw rethrown;
                }
            }

            out.close();
            // A copy that produced zero bytes counts as a failure.
            if (target.length() > 0L) {
                downloaded = true;
            }
        } catch (Exception ignored) {
        } finally {
            try {
                ds.close();
            } catch (Throwable ignored) {
            }
        }

        return downloaded;
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown as is and no value is ever
     * returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
