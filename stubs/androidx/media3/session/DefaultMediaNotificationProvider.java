// Stand-in for androidx.media3.session.DefaultMediaNotificationProvider (Media3): a plain notification naming
// the playing item, opening the session activity, in its own channel.
package androidx.media3.session;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.media3.common.MediaMetadata;

public final class DefaultMediaNotificationProvider implements MediaNotification.Provider {
    public static final String DEFAULT_CHANNEL_ID = "default_channel_id";
    public static final int DEFAULT_NOTIFICATION_ID = 1001;

    private final Context context;
    private int smallIconResourceId = android.R.drawable.ic_media_play;

    DefaultMediaNotificationProvider(Context context) {
        this.context = context;
    }

    public void setSmallIcon(int smallIconResourceId) {
        this.smallIconResourceId = smallIconResourceId;
    }

    @Override
    public MediaNotification createNotification(MediaSession session) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            if (manager != null && manager.getNotificationChannel(DEFAULT_CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL_ID, "Now playing", NotificationManager.IMPORTANCE_LOW));
            }
            builder = new Notification.Builder(context, DEFAULT_CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        MediaMetadata metadata = session.getPlayer().getMediaMetadata();
        // Unlike Media3's provider, which builds a media-style notification with play, pause,
        // previous and next action buttons, this stub sets only the icon, title, artist and
        // ongoing flag and adds no actions.
        builder.setSmallIcon(smallIconResourceId)
                .setContentTitle(metadata.title)
                .setContentText(metadata.artist)
                .setOngoing(session.getPlayer().isPlaying());
        if (session.getSessionActivity() != null) builder.setContentIntent(session.getSessionActivity());
        return new MediaNotification(DEFAULT_NOTIFICATION_ID, builder.build());
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public DefaultMediaNotificationProvider build() {
            return new DefaultMediaNotificationProvider(context);
        }
    }
}
