package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A step the container launches on the sync manager at start (kind 4). The code shows no body, so it
 * does nothing.
 */
public final class SyncStep implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Object sync;
    public final int kind;

    public SyncStep(Object sync, Continuation continuation, byte kind) {
        this.sync = sync;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
