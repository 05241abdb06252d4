package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launched by the container at start on the sync manager, by kind: 0 runs the sync once
 * (SyncManager.refreshAll: every kept collection, then the smart downloads); 1 watches the
 * "Download Liked" setting through ValueCollector, which keeps the liked songs once it is switched on.
 */
public final class SyncCoroutine implements Function2<CoroutineScope, Continuation<Object>, Object> {
    public final SyncManager sync;
    public final int kind;

    public SyncCoroutine(SyncManager sync, Continuation continuation, byte kind) {
        this.sync = sync;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<Object> continuation) {
        if (kind == 0) {
            return sync.refreshAll(continuation);
        }
        if (kind == 1) {
            return sync.getSettings().downloadLikedFlow.state.collect(new ValueCollector(sync, (byte) 1), continuation);
        }
        return Unit.INSTANCE;
    }
}
