package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A draw callback over one long (kind 5: DispatchFunction2 kind 0 hands it its colour). Its body is in no file, so it
 * draws nothing.
 */
public final class LongDispatchFunction implements Function1 {
    public final int kind;
    public final long argument;

    public LongDispatchFunction(int kind, long argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object drawScope) {
        return Unit.INSTANCE;
    }
}
