// Stand-in for com.google.android.gms.cast.LaunchOptions (Play services): how a receiver app is launched.
package com.google.android.gms.cast;

import java.util.Locale;

public final class LaunchOptions {
    private final boolean relaunchIfRunning;
    private final String language;

    public LaunchOptions() {
        this(false, Locale.getDefault().toLanguageTag());
    }

    public LaunchOptions(boolean relaunchIfRunning, String language) {
        this.relaunchIfRunning = relaunchIfRunning;
        this.language = language;
    }

    public boolean getRelaunchIfRunning() {
        return relaunchIfRunning;
    }

    public String getLanguage() {
        return language;
    }
}
