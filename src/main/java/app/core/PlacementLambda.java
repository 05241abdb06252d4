package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The placement block of ComposeLambdaOffset's layouts: places the measured child shifted left by the animated
 * offset. Kinds 0 and 1 are the two layouts that make it; they place alike.
 */
public final class PlacementLambda implements Function1 {
    public final PlacementScope child;
    public final AnimatedFloat offset;
    public final byte kind;

    /** Kind 1: places the child at (x, y) (SectionItems kind 10). */
    public final int x;
    public final int y;

    public PlacementLambda(MeasuredItem child, int x, int y, byte kind) {
        this.child = (PlacementScope) child;
        this.offset = null;
        this.x = x;
        this.y = y;
        this.kind = kind;
    }

    public PlacementLambda(PlacementScope child, AnimatedFloat offset, byte kind) {
        this.x = 0;
        this.y = 0;
        this.child = child;
        this.offset = offset;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        if (kind == 1) {
            Placeable.placeWithOffset((Placeable) receiver, child, x, y);
            return Unit.INSTANCE;
        }
        Placeable.placeWithOffset((Placeable) receiver, child, -Math.round(offset.getFloatValue()), 0);
        return Unit.INSTANCE;
    }
}
