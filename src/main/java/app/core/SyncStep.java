package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * A step the container launches on the sync manager at start (kind 4): while "Download Liked" is on,
 * each new list of liked songs goes to ValueCollector, which keeps them.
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
        // The liked list is only watched while the setting is on (a watcher keeps the library's cached
        // copy of it, which a read right after a like would otherwise find a step behind). Its first
        // list is left to the setting's watcher (SyncCoroutine kind 1), which keeps it on the switch.
        Flow liked = FlowKt.flatMapLatest(manager.getSettings().downloadLikedFlow.state,
                (on, cont) -> (Boolean) on ? FlowKt.drop(manager.getRepository().getFavoritesFlow(), 1) : FlowKt.emptyFlow());
        return liked.collect(new ValueCollector(manager, (byte) 7), continuation);
    }
}
