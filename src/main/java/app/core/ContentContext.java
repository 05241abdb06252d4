package app.core;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The preference entries a chosen value is kept under: KEY holds the value just chosen, and save
 * also records it as the last one (lastKey, which the recent-values store reads). The recent-values
 * store (SuspendLambda3 kind 13) keeps each value in the set of the playlist it was chosen for
 * (a set-valued entry under the playlist's id) and their number under countKey.
 */
public final class ContentContext {
    public static final SongKey KEY = new SongKey("content_value");
    public static final SongKey lastKey = new SongKey("content_last");
    public static final SongKey countKey = new SongKey("content_count");
    /** A long the app keeps beside them (DispatchFunction2 kind 3 sets it). */
    public static final SongKey longKey = new SongKey("content_long");

    private ContentContext() {
    }

    public static void save(PrefsEditor editor, String value) {
        editor.put(lastKey, value);
    }

    /** The key of the playlist set that holds value, or null when none does. */
    public static SongKey findLastPlaylist(PrefsEditor editor, String value) {
        for (Object entry : editor.getAll().entrySet()) {
            Map.Entry stored = (Map.Entry) entry;
            if (stored.getValue() instanceof Set && ((Set) stored.getValue()).contains(value)) {
                return (SongKey) stored.getKey();
            }
        }
        return null;
    }

    /** Takes value out of every playlist set that holds it. */
    public static void remove(PrefsEditor editor, String value) {
        for (Object entry : editor.getAll().entrySet()) {
            Map.Entry stored = (Map.Entry) entry;
            if (stored.getValue() instanceof Set && ((Set) stored.getValue()).contains(value)) {
                HashSet remaining = new HashSet((Set) stored.getValue());
                remaining.remove(value);
                editor.put(stored.getKey(), remaining);
            }
        }
    }
}
