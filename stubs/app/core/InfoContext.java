package app.core;

import android.content.Context;

// Stand-in for the Firebase app as AppInfoProvider reads it: its context and options. The app lives as long as the
// process, so validate (a deleted app's check) always passes.
public final class InfoContext {
    public final Context context;
    public final InfoConfig config;

    public InfoContext(Context context, InfoConfig config) {
        this.context = context;
        this.config = config;
    }

    public void validate() {
    }
}
