package app.core;

import kotlin.Unit;

/**
 * A layout node's placement block; kind 3 is ScaledLayoutNode's: its child goes at the node's origin, in a layer
 * drawn at the node's scale.
 */
public final class PlaceAction implements de2 {
    public final PlacementScope placed;
    public final ScaledLayoutNode node;
    public final byte kind;

    public PlaceAction(PlacementScope placed, ScaledLayoutNode node, byte kind) {
        this.placed = placed;
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object placementScope) {
        ScaledLayoutNode node = this.node;
        Placeable.placeWithCallback((Placeable) placementScope, placed, 0, 0, new ComposeFunction<Object, Object>() {
            @Override
            public Object invoke(Object layer) {
                ((Animatable3) layer).setScaleX(node.scale);
                ((Animatable3) layer).setScaleY(node.scale);
                return Unit.INSTANCE;
            }
        }, 0);
        return Unit.INSTANCE;
    }
}
