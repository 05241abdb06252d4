package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// Stand-in for the two gesture jobs (kinds 1 and 2) MediaTask2 kind 7 starts; nothing shows their bodies, so
// each ends at once.
public final class SyncJob extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final Threshold scope;
    public final ShareState state;
    public final byte kind;

    public SyncJob(Threshold scope, ShareState state, Continuation completion, byte kind) {
        super(2, completion);
        this.scope = scope;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
