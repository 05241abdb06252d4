package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Kind 24: the video button's layer (PlayerControls): its own alpha (the animatable the video toggle moves),
 * times the panel's position while the pill's layout is handed in.
 */
public final class AnimatedModifierLambda implements Function1<Object, Object> {
    public final PillLayout layout;
    public final SwipeAnimationState panel;
    public final Animatable2 alpha;
    public final byte kind;

    public AnimatedModifierLambda(PillLayout layout, SwipeAnimationState panel, Animatable2 alpha, byte kind) {
        this.layout = layout;
        this.panel = panel;
        this.alpha = alpha;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        if (kind != 24) {
            throw new IllegalStateException("AnimatedModifierLambda kind " + kind + " has no body");
        }
        float panelAlpha = layout == null ? 1.0F : MathUtils.clamp(panel.getPosition(), 0.0F, 1.0F);
        ((Animatable3) layer).setAlpha(alpha.getValue() * panelAlpha);
        return UnitValue.INSTANCE;
    }
}
