package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The container's worker job (kind 9), launched on the I/O dispatcher by createWorkerJob. The code shows no body, so it does nothing.
 */
public final class WorkerCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AppContainer container;
    public final int kind;

    public WorkerCoroutine(AppContainer container, Continuation continuation, byte kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
