package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A placement block that places no child (kind 13: UiBlock's kind 18 while the followed node has no bounds). */
public final class PlaceNothing implements Function1 {
    public final byte kind;

    public PlaceNothing(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        return Unit.INSTANCE;
    }
}
