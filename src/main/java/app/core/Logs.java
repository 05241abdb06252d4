package app.core;

import android.util.Log;

public final class Logs {
    private Logs() {
    }

    /** Logs the message at warning level. */
    public static void warn(String message) {
        Log.w("Logs", message);
    }
}
