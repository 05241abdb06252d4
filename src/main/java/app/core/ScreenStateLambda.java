package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Kinds 0 (close button), 1 (cast button) and 2 (error bubble): the layer of a player control that follows the
 * panel while the pill's layout is handed in, fading in as the panel opens (as PlayerComponents.withOptionalPointer).
 */
public final class ScreenStateLambda implements Function1<Object, Object> {
    public final PillLayout layout;
    public final SwipeAnimationState panel;
    public final byte kind;

    public ScreenStateLambda(PillLayout layout, SwipeAnimationState panel, byte kind) {
        this.layout = layout;
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        if (kind > 2) {
            throw new IllegalStateException("ScreenStateLambda kind " + kind + " has no body");
        }
        return layout == null ? UnitValue.INSTANCE : new PointerLambda2(panel, (byte) 0).invoke(layer);
    }
}
