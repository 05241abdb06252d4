package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Kind 1: MainScreen's once-per-entry job for the OfflineStorageManager: it follows the store's keep
 * states, each map reconciled with the screen's keep items (TaggedFunction kind 0).
 */
public final class FlowCollectCoroutine extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final OfflineStorageManager manager;
    public final byte kind;

    public FlowCollectCoroutine(OfflineStorageManager manager, Continuation completion, byte kind) {
        super(2, completion);
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        if (this.kind == 1) {
            return this.manager.store.downloadState.collect(new TaggedFunction(this.manager, (byte) 0), (Continuation) continuation);
        }
        return invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        throw new IllegalStateException("no collect job of kind " + this.kind);
    }
}
