package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * MainScreen's effect for a ready update (MediaTask2 kind 12 on its own): while the player panel is
 * at rest, shows "AETHER <version> is out" through the offline storage manager's message.
 */
public final class UpdateMessageEffect extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final String version;
    public final SwipeAnimationState playerSwipe;
    public final OfflineStorageManager offlineStorageManager;

    public UpdateMessageEffect(String version, SwipeAnimationState playerSwipe, OfflineStorageManager offlineStorageManager, Continuation completion) {
        super(2, completion);
        this.version = version;
        this.playerSwipe = playerSwipe;
        this.offlineStorageManager = offlineStorageManager;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (this.version != null && this.playerSwipe.isAtRest()) {
            this.offlineStorageManager.showMessage("AETHER ".concat(this.version).concat(" is out"));
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
