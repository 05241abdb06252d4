package app.core;

import kotlin.Unit;

/**
 * The graphics-layer block of the shader layer: the layer takes the image's alpha. It keeps whether the develop
 * animation runs and the layer's click action, which the layer was built for.
 */
public final class ClickActionContent implements ValueAction {
    public final ClickAction alpha;
    public final boolean animating;
    public final ClickAction onClick;

    public ClickActionContent(ClickAction alpha, boolean animating, ClickAction onClick) {
        this.alpha = alpha;
        this.animating = animating;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object obj) {
        Animatable3 layer = (Animatable3) obj;
        layer.getClass();
        layer.setAlpha(((Number) this.alpha.invoke()).floatValue());
        return Unit.INSTANCE;
    }
}
