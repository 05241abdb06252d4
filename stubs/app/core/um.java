package app.core;

// Stand-in for Compose's Arrangement.spacedBy(space, alignment) under its raw name: the runtime's arrangement with its gap.
public final class um extends Arrangement {
    public final xu1 alignment;

    public um(float space, xu1 alignment) {
        super("SpacedBy", space);
        this.alignment = alignment;
    }
}
