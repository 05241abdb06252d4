package app.core;

import kotlin.jvm.functions.Function1;

/**
 * A queue row's layer: lifted by the drag offset onDragStart reports (0 at rest), and dimmed while the row
 * is mixing in.
 */
public final class LambdaArgs implements Function1<Object, Object> {
    public final Callback dragOffset;
    public final boolean mixing;

    public LambdaArgs(Callback dragOffset, boolean mixing) {
        this.dragOffset = dragOffset;
        this.mixing = mixing;
    }

    @Override
    public Object invoke(Object layer) {
        Animatable3 scope = (Animatable3) layer;
        scope.setTranslationY(((Number) dragOffset.invoke()).floatValue());
        scope.setAlpha(mixing ? 0.6F : 1.0F);
        return UnitValue.INSTANCE;
    }
}
