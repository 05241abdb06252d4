package app.core;

/** One item of a ScrollState's model: its type and its value. */
public final class SearchQuery {
    public final String type;
    public final double value;

    public SearchQuery(String type, double value) {
        this.type = type;
        this.value = value;
    }

    /** As a lazy list's measured item (SlotManager): its placeables, its constraints and each placeable's packed offset. */
    public java.util.List items = java.util.Collections.emptyList();
    public long totalSize;
    public long[] offsets = new long[0];

    public long getPacked(int index) {
        return offsets[index];
    }
}
