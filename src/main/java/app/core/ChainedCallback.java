/*
 * A one-argument Kotlin lambda that places the Placeable it receives at offset (0, 0) relative to
 * the stored item, then returns Unit.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ChainedCallback extends Lambda implements Function1 {
    public final byte kind;
    public final PlacementScope item;

    public ChainedCallback(PlacementScope measuredItem, byte b) {
        super(1);
        this.kind = b;
        this.item = measuredItem;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every kind runs the same placement call, so the kind byte does not change the outcome.
        switch (this.kind) {
            case 0:
                Placeable.placeWithOffset((Placeable) obj, this.item, 0, 0);
                return Unit.INSTANCE;
            case 1:
                Placeable.placeWithOffset((Placeable) obj, this.item, 0, 0);
                return Unit.INSTANCE;
            default:
                Placeable.placeWithOffset((Placeable) obj, this.item, 0, 0);
                return Unit.INSTANCE;
        }
    }
}
