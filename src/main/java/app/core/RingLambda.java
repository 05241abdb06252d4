package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The controls ring's canvas (the band and a segment per button). Nothing is drawn here: the runtime
 * stand-in has no drawing surface and never calls draw blocks.
 */
public final class RingLambda implements Function1<Object, Object> {
    public final RingGeometry ring;
    public final float startAngle;
    public final List specs;
    public final float step;

    public RingLambda(RingGeometry ring, float startAngle, List specs, float step) {
        this.ring = ring;
        this.startAngle = startAngle;
        this.specs = specs;
        this.step = step;
    }

    @Override
    public Object invoke(Object drawScope) {
        return UnitValue.INSTANCE;
    }
}
