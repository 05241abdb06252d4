package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Work the container launches on its own scope at start (kinds 0 and 1). The code shows neither body, so both do nothing.
 */
public final class ContainerTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AppContainer container;
    public final int kind;

    public ContainerTask(AppContainer container, Continuation continuation, byte kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
