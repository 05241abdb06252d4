package app.core;

/**
 * The placement block a layout node hands to MeasureScope.layout: it places the child the node measured.
 * Kinds 8 (SizedLayoutModifier's) and 10 (SizeRangeModifier's) put the child at the node's origin; the
 * wrap-content node's block (its five-argument form) puts it where the node's alignment callback says.
 */
public final class PlacementBlock implements de2 {
    public final PlacementScope placed;
    public final byte kind;
    public final OrientedMeasurePolicy node;
    public final int width;
    public final int height;
    public final MeasureScope scope;

    public PlacementBlock(PlacementScope placed, byte kind) {
        this.placed = placed;
        this.kind = kind;
        this.node = null;
        this.width = 0;
        this.height = 0;
        this.scope = null;
    }

    public PlacementBlock(OrientedMeasurePolicy node, int width, PlacementScope placed, int height, MeasureScope scope) {
        this.placed = placed;
        this.kind = 0;
        this.node = node;
        this.width = width;
        this.height = height;
        this.scope = scope;
    }

    @Override
    public Object invoke(Object placementScope) {
        if (node == null) {
            Placeable.placeWithOffset((Placeable) placementScope, placed, 0, 0);
        } else {
            // The callback gets the room left around the child (the node's size less the child's) and the
            // layout direction, and answers the child's offset.
            Object offset = node.lastLayout.invoke(new PackedSize(PackedSize.pack(width - placed.width, height - placed.height)),
                    scope.getLayoutDirection());
            Placeable.placePacked((Placeable) placementScope, placed, ((IntOffsetValue) offset).packed);
        }
        return kotlin.Unit.INSTANCE;
    }
}
