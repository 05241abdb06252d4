package app.core;

import java.util.Collections;

// Stand-in for the analytics connector's internal event names, which AnalyticsEventListener drops from the all-events
// message; the SDK's list is in no file here, so it names none.
public final class EventFilters {
    public static final Filters allowed = new Filters(Collections.emptySet());

    private EventFilters() {
    }
}
