package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A step the container launches on the sync manager at start (kind 4): each new list of liked songs
 * goes to ValueCollector, which keeps them while "Download Liked" is on.
 */
public final class SyncStep implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Object sync;
    public final int kind;

    public SyncStep(Object sync, Continuation continuation, byte kind) {
        this.sync = sync;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        SyncManager manager = (SyncManager) sync;
        return manager.getRepository().getFavoritesFlow().collect(new ValueCollector(manager, (byte) 7), continuation);
    }
}
