package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A cancellation callback; kind 11: the pointer-input node's caller was cancelled, so its gesture body's wait is too. */
public final class TaggedCallback implements Function1<Throwable, Unit> {
    public final Object target;
    public final byte kind;

    public TaggedCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        ((PointerAwaiter) this.target).cancel(cause);
        return Unit.INSTANCE;
    }
}
