package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launched by the container at start on the download manager (kind 1): reads the kept downloads and
 * publishes their states (TrackDownloadManager.reload, the manager's own load).
 */
public final class StartupCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TrackDownloadManager manager;
    public final int kind;

    public StartupCoroutine(TrackDownloadManager manager, Continuation continuation, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        manager.reload();
        return Unit.INSTANCE;
    }
}
