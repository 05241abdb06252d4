package app.core;

import java.util.HashSet;

// Stand-in for the set of request ids a media browser connection has in flight.
public final class ActiveSet {
    private final HashSet<Integer> ids = new HashSet<>();

    public void add(int id) {
        ids.add(id);
    }

    public void remove(int id) {
        ids.remove(id);
    }

    public boolean isEmpty() {
        return ids.isEmpty();
    }
}
