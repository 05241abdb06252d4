package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * ReelCounterUi.labelText's layer (kind 10): turns the label drawn round the card's ring by the angle its reader
 * answers (the grid's RotationClick), so the label orbits the ring.
 */
public final class ClickLambda implements Function1 {
    public final ClickAction angle;
    public final byte kind;

    public ClickLambda(ClickAction angle, byte kind) {
        this.angle = angle;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        ((Animatable3) layer).rotationZ = ((Number) angle.invoke()).floatValue();
        return Unit.INSTANCE;
    }
}
