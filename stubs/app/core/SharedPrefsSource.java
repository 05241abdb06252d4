package app.core;

import android.content.SharedPreferences;
import java.util.Set;

// Stand-in for androidx.datastore's SharedPreferencesView: the shared preferences a migration copies from, and the
// keys it copies (null: every key).
public final class SharedPrefsSource {
    public final SharedPreferences preferences;
    public final Set<String> keys;

    public SharedPrefsSource(SharedPreferences preferences, Set<String> keys) {
        this.preferences = preferences;
        this.keys = keys;
    }
}
