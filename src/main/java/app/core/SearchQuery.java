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

    /** Places the item's placeables at their offsets in scope (the lazy list's layout block, ActionFunction2 kind 3). */
    public void applyTo(Placeable scope, boolean lookingAhead) {
        for (int i = 0; i < items.size(); i++) {
            Placeable.placePacked(scope, (PlacementScope) items.get(i), offsets[i]);
        }
    }

    public long getPacked(int index) {
        return offsets[index];
    }
}
