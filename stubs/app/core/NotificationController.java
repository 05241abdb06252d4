package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.Executor;

// Stand-in for media3's MediaNotificationManager as MediaSessionTask reads it: its service, each session's controller entry
// (ControllerEntry, by PlayerSession), and the main thread's executor a controller's connection is handled on.
public final class NotificationController {
    public final SessionService service;
    public final HashMap sessions = new HashMap();
    public final Executor mainExecutor;

    public NotificationController(SessionService service) {
        this.service = service;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.mainExecutor = mainHandler::post;
    }
}
