package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The boot intro's logo drawn scaled by the animated factor (scaleY, up to targetScale) about origin (a packed
 * offset), within the logo's bounds. Nothing is drawn here: the runtime stand-in has no drawing surface and never
 * calls draw blocks.
 */
public final class ScaleDraw implements Function1<Object, Object> {
    public final Animatable2 scaleY;
    public final float targetScale;
    public final long origin;
    public final RectBox bounds;

    public ScaleDraw(Animatable2 scaleY, float targetScale, long origin, RectBox bounds) {
        this.scaleY = scaleY;
        this.targetScale = targetScale;
        this.origin = origin;
        this.bounds = bounds;
    }

    @Override
    public Object invoke(Object drawScope) {
        return UnitValue.INSTANCE;
    }
}
