/*
 * Caches one long preference: the first read loads it from SharedPreferences with a default, and
 * later reads return the cached field.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.Objects;

public final class PrefLong {
    public final long defaultValue;
    public boolean loaded;
    public final String key;
    public final AppPreferences prefs;
    public long value;

    public PrefLong(AppPreferences prefs, String key, long defaultValue) {
        this.prefs = Objects.requireNonNull(prefs);
        AppUtils4.requireNonEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public long getValue() {
        if (!loaded) {
            AppPreferences p = this.prefs;
            // Marked loaded before reading, so the lookup runs once per instance; changes made to
            // the stored key by other code afterwards are not picked up.
            loaded = true;
            value = p.getSharedPreferences().getLong(key, defaultValue);
        }
        return value;
    }

    public void setValue(long value) {
        SharedPreferences.Editor ed = prefs.getSharedPreferences().edit();
        ed.putLong(key, value);
        ed.apply();
        this.value = value;
    }
}
