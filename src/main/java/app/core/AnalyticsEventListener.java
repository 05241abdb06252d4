/*
 * Relays logged analytics events to a message sink as Bundles, picking one of two routes by the
 * eventType byte fixed at construction; the payload's type must match the route chosen.
 */
package app.core;

import android.os.Bundle;

import java.util.HashSet;

public final class AnalyticsEventListener implements EventLogger {
    public final byte eventType;
    public final Object payload;

    public AnalyticsEventListener(Object payload, byte eventType) {
        this.eventType = eventType;
        this.payload = payload;
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle, long j) {
        byte b = eventType;
        Object payload = this.payload;
        // Any byte other than 0 takes the default route, so the payload must then be a
        // SignInSession or the cast throws ClassCastException.
        switch (b) {
            case 0:
                FilterHolder filterHolder = (FilterHolder) payload;
                if (((HashSet) filterHolder.names).contains(str2)) {
                    Bundle bundle2 = new Bundle();
                    Filters filters = EventFilters.allowed;
                    String[] foundValue = MappingKeys.forward;
                    // Translates the event name through the paired forward and reverse arrays; a
                    // null result means there is no mapping, so the raw name is sent instead.
                    String findMappedValue = TrackSerializer.findMappedValue(str2, foundValue, MappingKeys.reverse);
                    if (findMappedValue == null) {
                        findMappedValue = str2;
                    }
                    bundle2.putString("events", findMappedValue);
                    ((MessageSink) filterHolder.sink).send(2, bundle2);
                    return;
                }
                return;
            default:
                if (str != null && !EventFilters.allowed.contains(str2)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("name", str2);
                    bundle2.putLong("timestampInMillis", j);
                    bundle2.putBundle("params", bundle);
                    ((MessageSink) ((SignInSession) payload).holder).send(3, bundle2);
                    return;
                }
                return;
        }
    }
}
