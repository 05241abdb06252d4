package app.core;

import android.content.SharedPreferences;

/** The app's stored settings, kept in one SharedPreferences file. */
public final class AppPreferences {
    private final SharedPreferences sharedPreferences;

    public AppPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public SharedPreferences getSharedPreferences() {
        return this.sharedPreferences;
    }
}
