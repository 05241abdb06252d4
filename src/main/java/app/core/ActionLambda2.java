package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The queue row's draw blocks (kind 8 the drag handle's grip, kind 9 the row with its lifted shadow while
 * dragged, as onDragStart's offset tells). Nothing is drawn here: the runtime stand-in has no drawing
 * surface and never calls draw blocks.
 */
public final class ActionLambda2 implements Function1<Object, Object> {
    public final Callback dragOffset;
    public final byte kind;

    public ActionLambda2(Callback dragOffset, byte kind) {
        this.dragOffset = dragOffset;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object drawScope) {
        return UnitValue.INSTANCE;
    }
}
