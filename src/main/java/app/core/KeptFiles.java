package app.core;

import android.content.SharedPreferences;
import android.net.Uri;

import java.util.Set;

/**
 * The kept (offline) copies of tracks: each entry of the "kept_files" string set is stored as
 * trackId=uri, as the song orders are.
 */
public final class KeptFiles {
    public final SharedPreferences preferences;

    public KeptFiles(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The uri of the kept copy of the track, or null when none is kept. */
    public Uri uriFor(TrackId id) {
        Set<String> saved = this.preferences.getStringSet("kept_files", null);
        if (saved == null) {
            return null;
        }
        for (String entry : saved) {
            String key = StringHelpers.substringBefore('=', entry, "");
            if (key.length() > 0 && key.equals(id.getValue())) {
                String value = StringHelpers.substringAfter('=', entry, "");
                return value.isEmpty() ? null : Uri.parse(value);
            }
        }
        return null;
    }
}
