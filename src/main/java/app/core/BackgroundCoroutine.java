package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Background work the container starts, by kind: 10 launched on the sync manager at start, 2 run on
 * the I/O dispatcher by AppContainer.runOnIo. The code shows neither body, so both do nothing.
 */
public final class BackgroundCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Object target;
    public final int kind;

    public BackgroundCoroutine(Object target, Continuation continuation, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
