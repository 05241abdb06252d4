package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The placement block of ScrollMeasurePolicy (a node that animates its size toward its child's): the child, measured
 * at measuredSize, is placed at the top-left corner of the animated width x height.
 */
public final class PlacementRunnable implements Function1 {
    public final ScrollMeasurePolicy node;
    public final long measuredSize;
    public final int width;
    public final int height;
    public final MeasureScope scope;
    public final PlacedItem child;

    public PlacementRunnable(ScrollMeasurePolicy node, long measuredSize, int width, int height, MeasureScope scope, PlacedItem child) {
        this.node = node;
        this.measuredSize = measuredSize;
        this.width = width;
        this.height = height;
        this.scope = scope;
        this.child = child;
    }

    @Override
    public Object invoke(Object receiver) {
        Placeable.placeWithOffset((Placeable) receiver, child, 0, 0);
        return Unit.INSTANCE;
    }
}
