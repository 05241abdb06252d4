package app.core;

// Stand-in for the measurement SDK's text preference (its stored settings, AppPreferences): set writes it under its key.
public final class StringPref {
    public final AppPreferences prefs;
    public final String key;

    public StringPref(AppPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public void set(String value) {
        prefs.getSharedPreferences().edit().putString(key, value).apply();
    }
}
