package app.core;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The notices check for a context (ContextCheckJob.kt's body): it loads the visible notices.
 * Kind 0 runs after notices are dismissed, kind 1 when the profile header is composed.
 */
public final class ContextCheckJob extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final Context context;
    public final byte kind;

    public ContextCheckJob(Context context, Continuation completion, byte kind) {
        super(2, completion);
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        if (this.kind != 0 && this.kind != 1) {
            throw new IllegalStateException("no notices job of kind " + this.kind);
        }
        // The load is the whole body, so it runs on the caller's continuation.
        return NotificationStore.INSTANCE.loadVisibleNotices(this.context, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return result;
    }
}
