package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Kind 1: MainScreen's once-per-entry job for the OfflineStorageManager. What it collects is not
 * told by its caller, so it does nothing.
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
        return invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.kind != 1) {
            throw new IllegalStateException("no collect job of kind " + this.kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
