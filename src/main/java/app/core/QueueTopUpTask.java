package app.core;

import app.aether.player.PlaybackService;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Launched when the timeline changes: asks the service to top the queue up (SuspendTask kind 5). */
public final class QueueTopUpTask implements Function2<Object, Object, Object> {
    private final PlaybackService service;

    public QueueTopUpTask(PlaybackService service) {
        this.service = service;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        service.topUp();
        return Unit.INSTANCE;
    }
}
