package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The placement block of UiBlock's kind 18 (a child sized to another node's bounds): kind 2 places the measured
 * child at the bounds' top-left corner.
 */
public final class PlaceChild implements Function1 {
    public final PlacementScope child;
    public final PxRect area;
    public final byte kind;

    public PlaceChild(PlacementScope child, PxRect area, byte kind) {
        this.child = child;
        this.area = area;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        Placeable.placeWithOffset((Placeable) receiver, child, Math.round(area.left), Math.round(area.top));
        return Unit.INSTANCE;
    }
}
