package app.core;

import android.os.Bundle;

// Stand-in for the measurement service's event entry point: an event by the package it comes from, its name and
// its parameters (CallbackAdapter2 is one).
public interface OriginEventLogger {
    void logEvent(String packageName, String eventName, Bundle bundle);
}
