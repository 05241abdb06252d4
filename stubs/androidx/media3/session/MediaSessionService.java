// Stand-in for androidx.media3.session.MediaSessionService (Media3): a service that hands its session to the
// controllers that bind to it, and keeps itself in the foreground with a notification while the player plays.
package androidx.media3.session;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.media3.common.Player;

import java.util.ArrayList;
import java.util.List;

public abstract class MediaSessionService extends Service {
    public static final String SERVICE_INTERFACE = "androidx.media3.session.MediaSessionService";

    /** What a controller in this process gets when it binds. */
    public final class LocalBinder extends Binder {
        public MediaSessionService getService() {
            return MediaSessionService.this;
        }
    }

    /** The services of this kind running in this process, by class name. */
    private static final java.util.Map<String, MediaSessionService> running = new java.util.concurrent.ConcurrentHashMap<>();

    private final LocalBinder binder = new LocalBinder();
    private final List<MediaSession> sessions = new ArrayList<>();
    private MediaNotification.Provider notificationProvider;
    private boolean foreground;

    public abstract MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo);

    @Override
    public void onCreate() {
        super.onCreate();
        running.put(getClass().getName(), this);
    }

    @Override
    public void onDestroy() {
        running.remove(getClass().getName(), this);
        super.onDestroy();
    }

    /** The running service of that class in this process, for a binding that brought no binder of ours. */
    static MediaSessionService runningService(String className) {
        return running.get(className);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setMediaNotificationProvider(MediaNotification.Provider provider) {
        notificationProvider = provider;
    }

    public List<MediaSession> getSessions() {
        return new ArrayList<>(sessions);
    }

    public boolean isSessionAdded(MediaSession session) {
        return sessions.contains(session);
    }

    /** Starts watching the session's player, so the notification follows it. */
    public void addSession(MediaSession session) {
        if (sessions.contains(session)) return;
        sessions.add(session);
        session.addPlayerListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                onUpdateNotification(session);
            }

            @Override
            public void onMediaItemTransition(androidx.media3.common.MediaItem mediaItem, int reason) {
                onUpdateNotification(session);
            }
        });
    }

    public void removeSession(MediaSession session) {
        sessions.remove(session);
    }

    /** Posts the session's notification, in the foreground while it plays; a removed session's no longer. */
    public void onUpdateNotification(MediaSession session) {
        if (!sessions.contains(session)) return;
        if (notificationProvider == null) notificationProvider = new DefaultMediaNotificationProvider.Builder(this).build();
        MediaNotification notification = notificationProvider.createNotification(session);
        boolean playing = session.getPlayer().isPlaying();
        if (playing) {
            startForeground(notification.notificationId, notification.notification);
            foreground = true;
        } else {
            if (foreground) {
                stopForeground(STOP_FOREGROUND_DETACH);
                foreground = false;
            }
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) manager.notify(notification.notificationId, notification.notification);
        }
    }
}
