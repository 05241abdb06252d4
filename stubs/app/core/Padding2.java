package app.core;

// Stand-in for Compose's Arrangement.spacedBy(space, alignment) under the name some files build it with: an
// arrangement with a fixed gap between children (the group's alignment is kept, not laid out).
public class Padding2 extends Arrangement {
    public final Object alignment;

    public Padding2(float space, Object alignment) {
        super("SpacedBy", space);
        this.alignment = alignment;
    }
}
