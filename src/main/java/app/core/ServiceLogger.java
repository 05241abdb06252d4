package app.core;

import android.util.Log;

/** Logs a service binding's formatted messages under its tag (ServiceBindingManager). */
public final class ServiceLogger {
    public final String tag;

    public ServiceLogger(String tag) {
        this.tag = tag;
    }

    public void log(String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }
}
