package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Kind 8: the like button's burst (rings spreading with progress 0 to 1). Nothing is drawn here: the
 * runtime stand-in has no drawing surface and never calls draw blocks. Kind 1: the boot intro logo's pointer block
 * over its bounds; the runtime delivers no pointer input, so it is not called either.
 */
public final class ScaleLambda implements Function1<Object, Object> {
    public final float progress;
    public final byte kind;

    public final RectBox bounds;

    public ScaleLambda(float progress, byte kind) {
        this.progress = progress;
        this.bounds = null;
        this.kind = kind;
    }

    public ScaleLambda(RectBox bounds, byte kind) {
        this.progress = 0.0F;
        this.bounds = bounds;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object drawScope) {
        return UnitValue.INSTANCE;
    }
}
