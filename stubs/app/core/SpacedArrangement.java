package app.core;

// Stand-in for Compose's Arrangement.spacedBy(space, alignment) as the player files build it: a fixed gap
// between children; the alignment of the group is kept, not laid out.
public final class SpacedArrangement implements ScrollHandler, VerticalArrangement {
    public final float space;
    public final Object alignment;

    public SpacedArrangement(float space, Object alignment) {
        this.space = space;
        this.alignment = alignment;
    }

    /** The runtime's arrangement with this gap. */
    public Arrangement toArrangement() {
        return Arrangement.spacedBy(space);
    }
}
