package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The update check's own settings ("automatic", "remind-after", "last-checked", "last-answer"). */
public final class PrefsHolder {
    public final SharedPreferences preferences;
    /** The preferences under the name the release check of ShieldCheck reads. */
    public final SharedPreferences prefs;

    public PrefsHolder(Context context) {
        this.preferences = context.getSharedPreferences("updates", Context.MODE_PRIVATE);
        this.prefs = preferences;
    }
}
