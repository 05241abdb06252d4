package app.core;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

// Stand-in for the transport runtime's work scheduler: the destinations whose stored events wait for an upload. No
// upload backend is reachable here, so a scheduled destination only stays listed.
public final class EventScheduler {
    private final Set<DestinationContext> scheduled = ConcurrentHashMap.newKeySet();

    public void schedule(DestinationContext destination) {
        scheduled.add(destination);
    }

    public Set<DestinationContext> scheduled() {
        return Collections.unmodifiableSet(scheduled);
    }
}
