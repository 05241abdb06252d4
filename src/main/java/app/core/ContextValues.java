package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The recognition's identified history, kept in the "aether_recognize_history" preferences under "items_v1" (a JSON
 * array of the found songs, newest first; ClipboardReader kind 0 clears it).
 */
public final class ContextValues {
    private static final String PREFS = "aether_recognize_history";
    private static final String ITEMS = "items_v1";

    private ContextValues() {
    }

    /** The kept songs, newest first; empty when none is kept. */
    public static List fromContext(Context context) {
        List<Song> songs = new ArrayList<>();
        JSONArray items = read(context);
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null) {
                songs.add(new Song(item.optString("title"), item.optString("artist"), item.optString("album"),
                        item.optString("released"), item.has("cover") ? item.optString("cover") : null, null));
            }
        }
        return songs;
    }

    /** Keeps a song a recognition found, in front of the earlier ones. */
    public static void keep(Context context, Song song) {
        JSONArray items = read(context);
        JSONArray kept = new JSONArray();
        try {
            kept.put(new JSONObject().put("title", song.title).put("artist", song.artist).put("album", song.album)
                    .put("released", song.released).putOpt("cover", song.coverUrl));
            for (int i = 0; i < items.length(); i++) {
                kept.put(items.get(i));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        context.getSharedPreferences(PREFS, 0).edit().putString(ITEMS, kept.toString()).apply();
    }

    private static JSONArray read(Context context) {
        String stored = context.getSharedPreferences(PREFS, 0).getString(ITEMS, null);
        try {
            return stored != null ? new JSONArray(stored) : new JSONArray();
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}
