/*
 * Contract for recording a named event with one string parameter, a bundle and a timestamp.
 */
package app.core;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String event, String param, Bundle params, long timeStamp);
}
