package app.core;

import android.util.Log;

/** Where a source reports a failure it does not throw: the failure is logged and the caller goes on. */
public final class ErrorHandler {
    private ErrorHandler() {
    }

    public static void handle(Throwable error) {
        Log.w("AETHER source", "failure handled in place", error);
    }
}
