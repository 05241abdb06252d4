package app.core;

import java.util.Objects;

/**
 * A filter chip of a feed: where it leads and its label.
 */
public final class FilterItem {
    public final Destination2 destination;
    public final String label;

    public FilterItem(Destination2 destination, String label) {
        this.destination = destination;
        this.label = label;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof FilterItem && Objects.equals(destination, ((FilterItem) obj).destination)
                && Objects.equals(label, ((FilterItem) obj).label));
    }

    @Override
    public int hashCode() {
        return Objects.hash(destination, label);
    }
}
