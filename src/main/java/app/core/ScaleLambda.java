package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Kind 8: the like button's burst (rings spreading with progress 0 to 1). Nothing is drawn here: the
 * runtime stand-in has no drawing surface and never calls draw blocks.
 */
public final class ScaleLambda implements Function1<Object, Object> {
    public final float progress;
    public final byte kind;

    public ScaleLambda(float progress, byte kind) {
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object drawScope) {
        return UnitValue.INSTANCE;
    }
}
