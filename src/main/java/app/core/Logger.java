package app.core;

import android.util.Log;

/** The app's log of a rejected input (a reason why a value was refused). */
public final class Logger {
    private Logger() {
    }

    public static void reject(String reason) {
        Log.w("Aether", reason);
    }

    public static void warn(String message) {
        Log.w("Aether", message);
    }
}
