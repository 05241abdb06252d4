package app.core;

import android.os.Bundle;
import android.util.Log;

// Stand-in for the measurement service's task that records one logged event (kind 16). There is no measurement
// backend here, so the event is written to the log and not sent, as FirebaseAnalytics does.
public final class EventTask implements Runnable {
    public final Object owner;
    public final String packageName;
    public final String eventName;
    public final Bundle params;
    public final byte kind;

    public EventTask(Object owner, String packageName, String eventName, Bundle params, byte kind) {
        this.owner = owner;
        this.packageName = packageName;
        this.eventName = eventName;
        this.params = params;
        this.kind = kind;
    }

    /** An event with no parameters. */
    public EventTask(Object owner, String packageName, String eventName, byte kind) {
        this(owner, packageName, eventName, null, kind);
    }

    @Override
    public void run() {
        Log.d("FA", "Event not sent (no measurement backend): " + packageName + " " + eventName + " " + params);
    }
}
