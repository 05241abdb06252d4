package app.core;

import android.content.Context;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The tracks kept on the phone as files of their own (saved to the shared music folder): each
 * track with the address of its file and the file's name, by track id. The list is kept in
 * kept-tracks.json in the app's files.
 */
public final class TrackStore {
    public final Context app;
    public final File file;
    /** TrackId to TrackUriEntry. */
    public final MutableStateFlowImpl tracks;
    public final ReadOnlyStateCell tracksFlow;

    public TrackStore(Context app) {
        this.app = app;
        this.file = new File(app.getFilesDir(), "kept-tracks.json");
        this.tracks = new MutableStateFlowImpl(load(this.file));
        this.tracksFlow = CollectionUtils.readOnly(this.tracks);
    }

    /** The saved list; a missing or unreadable file gives none. */
    private static Map load(File file) {
        Map map = new LinkedHashMap();
        try {
            JSONArray array = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                Track track = TrackMapper.fromJsonBytes(entry.getString("track").getBytes(StandardCharsets.UTF_8));
                if (track != null) {
                    map.put(new TrackId(track.trackId), new TrackUriEntry(track, Uri.parse(entry.getString("uri")), entry.optString("name", "")));
                }
            }
        } catch (Exception e) {
            return Collections.emptyMap();
        }
        return map;
    }

    /** Writes the list as it stands. */
    public void save() {
        try {
            JSONArray array = new JSONArray();
            for (Object value : ((Map) this.tracks.getValue()).values()) {
                TrackUriEntry entry = (TrackUriEntry) value;
                JSONObject json = new JSONObject();
                json.put("track", new String(TrackMapper.toJsonBytes(entry.track), StandardCharsets.UTF_8));
                json.put("uri", entry.uri.toString());
                json.put("name", entry.name);
                array.put(json);
            }
            Files.write(this.file.toPath(), array.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // The list in memory stays; the next save writes it again.
        }
    }

    /** Deletes the track's file and drops it from the list; a track that isn't kept is left alone. */
    public void remove(String trackId) {
        TrackId key = new TrackId(trackId);
        Map current = (Map) this.tracks.getValue();
        TrackUriEntry entry = (TrackUriEntry) current.get(key);
        if (entry == null) {
            return;
        }
        try {
            this.app.getContentResolver().delete(entry.uri, null, null);
        } catch (Exception e) {
            // A file already gone still leaves the list.
        }
        Map updated = new LinkedHashMap(current);
        updated.remove(key);
        this.tracks.setValue(updated);
        save();
    }
}
