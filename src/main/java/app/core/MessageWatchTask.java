package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Two watches that MainScreen relaunches when their value changes. Built (message, manager): a
 * maintenance message, when there is one, is shown by the manager. Built (manager, automix): what
 * the screen does when automix switches is not told by its caller, so that watch does nothing.
 */
public final class MessageWatchTask extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final OfflineStorageManager manager;
    public final ObservedState watched;
    // true for the maintenance message watch, false for the automix one.
    public final boolean maintenance;

    public MessageWatchTask(ObservedState message, OfflineStorageManager manager, Continuation completion) {
        super(2, completion);
        this.manager = manager;
        this.watched = message;
        this.maintenance = true;
    }

    public MessageWatchTask(OfflineStorageManager manager, ObservedState automix, Continuation completion) {
        super(2, completion);
        this.manager = manager;
        this.watched = automix;
        this.maintenance = false;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.maintenance) {
            String message = (String) this.watched.getValue();
            if (message != null) {
                this.manager.showMessage(message);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
