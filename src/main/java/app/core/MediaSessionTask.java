/*
 * Runnable that attaches a PlayerSession to the service's notification manager or detaches it,
 * chosen by kind. Kind 0 removes the session's entry from the manager's sessions map, releases its
 * controller future if there was one, and clears the session's active listener. Any other kind
 * first checks whether the session is already in the map. If it is not, the task builds a
 * SessionController on the main looper, with a listener and a flagged bundle, and has postOrRun
 * start it. It then records the future in the map and registers a TaskRunnable for when the future
 * completes. Either way it then sets an ItemLookup as the session's active listener.
 */
package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.session.CacheBitmapLoader;

import java.util.HashMap;

public final class MediaSessionTask implements Runnable {

    public final byte kind;
    public final SessionService service;
    public final PlayerSession session;

    public MediaSessionTask(SessionService service, PlayerSession session, byte kind) {
        this.kind = kind;
        this.service = service;
        this.session = session;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        CacheBitmapLoader loaderTask = null;
        SessionService service = this.service;
        switch (kind) {
            case 0:
                HashMap map = service.getNotificationManager(null).sessions;
                PlayerSession removedSession = this.session;
                // remove returns null for a session that is not in the map; then only the listener
                // is cleared.
                ControllerEntry remove = (ControllerEntry) map.remove(removedSession);
                if (remove != null) {
                    SessionController.releaseFuture(remove.future);
                }
                removedSession.impl.activeListener = null;
                return;
            default:
                PlayerSession activeSession = this.session;
                SessionImpl sessionImpl = activeSession.impl;
                NotificationController manager = service.getNotificationManager(null);
                SessionService sessionService = manager.service;

                HashMap map2 = manager.sessions;
                // Because of this check, a repeat run for the same session builds no second
                // controller, but it still replaces the active listener below.
                if (!map2.containsKey(activeSession)) {
                    ControllerListener listener = new ControllerListener(manager, sessionService, activeSession);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("androidx.media3.session.MediaNotificationManager", true);

                    SessionOptions options = sessionImpl.options;
                    Bundle bundle2 = Bundle.EMPTY;
                    HandlerUtils.checkState();
                    Bundle bundle3 = new Bundle(bundle);

                    Looper mainLooper = Looper.getMainLooper();

                    ControllerFuture controllerFuture = new ControllerFuture(mainLooper);
                    // A bitmap loader is built only when the session's config is enabled;
                    // otherwise the controller receives null.
                    if (options.config.isEnabled()) {
                        Object defaultValue = DataSourceBitmapLoader.DEFAULT_EXECUTOR_SERVICE;
                        loaderTask = new CacheBitmapLoader(new DataSourceBitmapLoader.Builder(sessionService).build());
                    }

                    SessionController controller = new SessionController(sessionService, options, bundle3, listener, mainLooper, controllerFuture, loaderTask);

                    Handler handler = new Handler(mainLooper);
                    HandlerUtils.postOrRun(handler, new ControllerRunnable(controllerFuture, controller, (byte) 0));


                    // The entry goes into the map right after the controller's setup is handed
                    // off, so a later run sees containsKey true even before the controller is
                    // ready.
                    map2.put(activeSession, new ControllerEntry(controllerFuture));

                    controllerFuture.addListener(new TaskRunnable(manager, controllerFuture, listener, activeSession, (byte) 7), manager.mainExecutor);
                }
                sessionImpl.activeListener = new ItemLookup(service);
        }

    }
}
