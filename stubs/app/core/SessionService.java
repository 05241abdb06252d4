package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.session.MediaSessionService;

// Stand-in for media3's MediaSessionService as MediaSessionTask reads it: its notification manager, made at first use, and
// the adding (MediaSessionTask kind 1) and removing (kind 0) of a session's controller, run on the main thread.
public abstract class SessionService extends MediaSessionService {
    private NotificationController notificationManager;

    /** The service's notification manager; provider is the notification provider to make it with (null: the default). */
    public NotificationController getNotificationManager(Object provider) {
        if (notificationManager == null) {
            notificationManager = new NotificationController(this);
        }
        return notificationManager;
    }

    public void addSession(PlayerSession session) {
        HandlerUtils.postOrRun(new Handler(Looper.getMainLooper()), new MediaSessionTask(this, session, (byte) 1));
    }

    public void removeSession(PlayerSession session) {
        HandlerUtils.postOrRun(new Handler(Looper.getMainLooper()), new MediaSessionTask(this, session, (byte) 0));
    }
}
