package app.core;

// Stand-in for Compose's LazyLayoutAnimationSpecsNode as SlotManager reads it from a placeable's parent data: the item's fade-in, placement and fade-out specs.
public final class SlotConfig {
    public final Object first;
    public final Object middle;
    public final Object last;

    public SlotConfig(Object first, Object middle, Object last) {
        this.first = first;
        this.middle = middle;
        this.last = last;
    }
}
