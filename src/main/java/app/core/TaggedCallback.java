package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A cancellation callback; kind 11: the pointer-input node's caller was cancelled, so its gesture body's wait is too.
 * Kind 4: a call of DelegatingCredentialsChannel is settled, so its pending count drops, and a shutdown waiting for
 * the last one goes on.
 */
public final class TaggedCallback implements Function1<Throwable, Unit> {
    public final Object owner;
    public final byte kind;

    public TaggedCallback(Object target, byte kind) {
        this.owner = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (this.kind == 4) {
            DelegatingCredentialsChannel channel = (DelegatingCredentialsChannel) this.owner;
            if (channel.pendingCalls.decrementAndGet() == 0) {
                channel.flushPending();
            }
            return Unit.INSTANCE;
        }
        ((PointerAwaiter) this.owner).cancel(cause);
        return Unit.INSTANCE;
    }
}
