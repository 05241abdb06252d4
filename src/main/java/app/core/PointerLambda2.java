package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0: the layer of a player part that follows the panel: it fades in as the panel opens (alpha is the
 * panel's position, 0 closed to 1 open).
 */
public final class PointerLambda2 implements Function1<Object, Object> {
    public final SwipeAnimationState panel;
    public final byte kind;

    public PointerLambda2(SwipeAnimationState panel, byte kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        ((Animatable3) layer).setAlpha(MathUtils.clamp(panel.getPosition(), 0.0F, 1.0F));
        return UnitValue.INSTANCE;
    }
}
