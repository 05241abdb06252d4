/*
 * Keeps the selected ids in one state value and never changes the set it holds. Each change builds
 * a new LinkedHashSet and sets it, so observers see a new value and the ids keep their insertion
 * order.
 */
package app.core;

import java.util.Collection;

/**
 * The queue sheet's selected song ids (SongListComposables.queueSheet), kept as observable state so that the rows and
 * the selection bar follow it.
 */
public final class SelectionSet {
    /**
     * Starts with no ids selected.
     */
    private final ParcelableState ids = StateFactory.mutableStateOf(new java.util.LinkedHashSet<String>());

    @SuppressWarnings("unchecked")
    private java.util.Set<String> current() {
        return (java.util.Set<String>) this.ids.getValue();
    }

    public boolean contains(String id) {
        return current().contains(id);
    }

    public int size() {
        return current().size();
    }

    /**
     * Returns a copy, so callers can change it without touching the state.
     */
    public java.util.Set<String> snapshot() {
        return new java.util.LinkedHashSet<>(current());
    }

    /**
     * Adding an id that is already present still sets a new, equal set.
     */
    public void add(String id) {
        java.util.Set<String> next = snapshot();
        next.add(id);
        this.ids.setValue(next);
    }

    public void remove(String id) {
        java.util.Set<String> next = snapshot();
        next.remove(id);
        this.ids.setValue(next);
    }

    public void setAll(Collection<String> all) {
        this.ids.setValue(new java.util.LinkedHashSet<>(all));
    }

    public void clear() {
        this.ids.setValue(new java.util.LinkedHashSet<String>());
    }
}
