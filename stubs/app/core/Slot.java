package app.core;

// Stand-in for Compose's LazyLayoutItemAnimation under the name SlotManager keeps one per placeable with: its fade-in, placement and fade-out specs, and whether its placement animation runs.
public final class Slot {
    public final LayoutProvider scope;
    public final SlotTarget graphics;
    public final ComputeTask onLayerChanged;
    /** Whether the placement animation is in progress (the stand-in starts none). */
    public boolean active;
    public Object first;
    public Object middle;
    public Object last;

    public Slot(LayoutProvider scope, SlotTarget graphics, ComputeTask onLayerChanged) {
        this.scope = scope;
        this.graphics = graphics;
        this.onLayerChanged = onLayerChanged;
    }

    /** release(): stops the animation and drops its specs. */
    public void reset() {
        active = false;
        first = null;
        middle = null;
        last = null;
    }
}
