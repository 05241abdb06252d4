package app.core;

import android.util.Log;

/** Logs a drawing request the painter has no case for. */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void logError() {
        Log.e("Aether", "No drawing for this icon");
    }

    /** Logs a failure the caller goes on from. */
    public static void record(Exception e) {
        Log.e("Aether", "Failed", e);
    }
}
