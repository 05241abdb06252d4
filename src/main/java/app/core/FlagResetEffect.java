package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Kind 0: once the placeholder has shown, the pending flag is set so it shows no more. */
public final class FlagResetEffect extends SuspendLambdaBase implements BiAction {
    public final SettableValue pending;
    public final byte kind;

    public FlagResetEffect(SettableValue pending, Continuation completion, byte kind) {
        super(2, completion);
        this.pending = pending;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        this.pending.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
