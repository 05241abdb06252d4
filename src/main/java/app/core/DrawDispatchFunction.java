package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The draw block DispatchFunction2 kind 0 caches (kind 0): the radius, the image it draws from and the callback that
 * draws over it. Its body is in no file, and the UI runtime here draws no cached block, so it draws nothing.
 */
public final class DrawDispatchFunction implements Function1 {
    public final float radius;
    public final BitmapHolder image;
    public final LongDispatchFunction callback;
    public final byte kind;

    public DrawDispatchFunction(float radius, BitmapHolder image, LongDispatchFunction callback, byte kind) {
        this.radius = radius;
        this.image = image;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object drawScope) {
        return Unit.INSTANCE;
    }
}
