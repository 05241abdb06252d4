package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * ReelCounterUi.arcItemCard's flood layer (kind 3): the counter in the flood colour shows as far as the press
 * animation has come (its alpha, 0 to 1).
 */
public final class FloodLambda implements Function1 {
    public final ObservedState flood;
    public final byte kind;

    public FloodLambda(ObservedState flood, byte kind) {
        this.flood = flood;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        float value = ((Number) flood.getValue()).floatValue();
        ((Animatable3) layer).alpha = Math.max(0.0F, Math.min(1.0F, value));
        return Unit.INSTANCE;
    }
}
