package app.core;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ChainedCallback extends Lambda implements Function1 {
    public final byte kind;
    public final MeasuredItem item;

    public ChainedCallback(MeasuredItem measuredItem, byte b) {
        super(1);
        this.kind = b;
        this.item = measuredItem;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LayoutPlacer.place((LayoutPlacer) obj, this.item, 0, 0);
                return Unit.INSTANCE;
            case 1:
                LayoutPlacer.place((LayoutPlacer) obj, this.item, 0, 0);
                return Unit.INSTANCE;
            default:
                LayoutPlacer.place((LayoutPlacer) obj, this.item, 0, 0);
                return Unit.INSTANCE;
        }
    }
}
