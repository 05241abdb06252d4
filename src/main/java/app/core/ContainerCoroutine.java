package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The download manager's two runners the container hands it (kinds 0 and 1: adding and removing). The manager keeps them without calling them and the code shows no body, so both do nothing.
 */
public final class ContainerCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AppContainer container;
    public final int kind;

    public ContainerCoroutine(AppContainer container, Continuation continuation, byte kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
