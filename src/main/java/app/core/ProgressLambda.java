package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0: the pill's progress border, drawn behind the artwork's rectangle with the layer as it moves
 * between the pill and the player. Nothing is drawn here: the runtime stand-in has no drawing surface and
 * never calls draw blocks.
 */
public final class ProgressLambda implements Function1<Object, Object> {
    public final PillLayout layout;
    public final PxRect rect;
    public final float width;
    public final SeekState path;
    public final NavigateAction layer;
    public final byte kind;

    public ProgressLambda(PillLayout layout, PxRect rect, float width, SeekState path, NavigateAction layer, byte kind) {
        this.layout = layout;
        this.rect = rect;
        this.width = width;
        this.path = path;
        this.layer = layer;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object drawScope) {
        return UnitValue.INSTANCE;
    }
}
