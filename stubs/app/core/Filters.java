package app.core;

import java.util.Set;

// Stand-in for the analytics connector's set of event names (EventFilters.allowed): whether a name is in it.
public final class Filters {
    private final Set<String> names;

    public Filters(Set<String> names) {
        this.names = names;
    }

    public boolean contains(String name) {
        return names.contains(name);
    }
}
