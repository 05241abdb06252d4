package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The container's start-up watchers (kinds 0 and 1) under the name AppContainer launches them by: they are
 * LyricsPollingCoroutine's kinds 0 (the online state, reloading the kept add-on sources) and 1 (the same check
 * every two minutes), and run as it.
 */
public final class ContainerTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AppContainer container;
    public final byte kind;

    public ContainerTask(AppContainer container, Continuation continuation, byte kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new LyricsPollingCoroutine(container, null, kind).invoke(scope, continuation);
    }
}
