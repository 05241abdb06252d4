package app.core;

import android.content.SharedPreferences;

/** The app's stored settings, kept in one SharedPreferences file. */
public final class AppPreferences {
    private final SharedPreferences sharedPreferences;
    /** The install referrer last recorded (InstallReferrerHelper), as a URI, and when it was recorded. */
    public final StringPref referrerUri;
    public final TimestampPref referrerTime;

    public AppPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
        this.referrerUri = new StringPref(this, "install_referrer_uri");
        this.referrerTime = new TimestampPref(new PrefLong(this, "install_referrer_time", 0L));
    }

    public SharedPreferences getSharedPreferences() {
        return this.sharedPreferences;
    }
}
