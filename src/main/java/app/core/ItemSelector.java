package app.core;

import kotlin.jvm.functions.Function1;

/** A graphics-layer block chosen by kind; kind 5 dims a recommendation row's chevron beside its label. */
public final class ItemSelector implements Function1 {
    public final byte kind;

    public ItemSelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        ((Animatable3) layer).setAlpha(0.7F);
        return UnitValue.INSTANCE;
    }
}
