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

    public PlacementLambda(PlacementScope child, AnimatedFloat offset, byte kind) {
        this.child = child;
        this.offset = offset;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        Placeable.placeWithOffset((Placeable) receiver, child, -Math.round(offset.getFloatValue()), 0);
        return Unit.INSTANCE;
    }
}
