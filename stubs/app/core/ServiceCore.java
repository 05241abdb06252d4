package app.core;

import android.os.Handler;

// Stand-in for media3's media session service core as the notification path sees it: its main handler, whether updates are suppressed, and the notification update itself.
public abstract class ServiceCore {
    public Handler mainHandler;
    public final State state = new State();

    public static State stateOf(ServiceCore core) {
        return core.state;
    }

    /** Completes with TRUE once the notification for the request is updated. */
    public abstract CallbackFuture onUpdateNotificationInternal(UpdateRequest request, boolean startInForeground);

    /** The service's notification state. */
    public static final class State {
        public boolean updateSuppressed;
    }
}
