package app.core;

/**
 * The placement block a layout node hands to MeasureScope.layout: it places the child the node measured.
 * Kinds 8 (SizedLayoutModifier's) and 10 (SizeRangeModifier's) put the child at the node's origin.
 */
public final class PlacementBlock implements de2 {
    public final PlacementScope placed;
    public final byte kind;

    public PlacementBlock(PlacementScope placed, byte kind) {
        this.placed = placed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        Placeable.placeWithOffset((Placeable) scope, placed, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
