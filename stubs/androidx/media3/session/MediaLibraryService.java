// Stand-in for androidx.media3.session.MediaLibraryService (Media3): a session service whose session can also
// be browsed; browsing itself is not asked for by the app's code.
package androidx.media3.session;

import android.content.Context;

import androidx.media3.common.Player;

public abstract class MediaLibraryService extends MediaSessionService {
    public static final String SERVICE_INTERFACE = "androidx.media3.session.MediaLibraryService";

    @Override
    public abstract MediaLibrarySession onGetSession(MediaSession.ControllerInfo controllerInfo);

    public static class MediaLibrarySession extends MediaSession {
        public interface Callback extends MediaSession.Callback {
        }

        MediaLibrarySession(Context context, String id, Player player, Callback callback,
                android.app.PendingIntent sessionActivity, androidx.media3.common.util.BitmapLoader bitmapLoader) {
            super(context, id, player, callback, sessionActivity, bitmapLoader);
        }

        public static final class Builder extends MediaSession.Builder {
            public Builder(MediaLibraryService service, Player player, Callback callback) {
                super(service, player);
                setCallback(callback);
            }

            @Override
            public Builder setId(String id) { super.setId(id); return this; }

            @Override
            public Builder setSessionActivity(android.app.PendingIntent activity) { super.setSessionActivity(activity); return this; }

            @Override
            public Builder setBitmapLoader(androidx.media3.common.util.BitmapLoader loader) { super.setBitmapLoader(loader); return this; }

            @Override
            public MediaLibrarySession build() {
                MediaLibrarySession session = new MediaLibrarySession(context, id, player, (Callback) callback, sessionActivity, bitmapLoader);
                // Media3's build() doesn't add the session to the service; there a session is
                // added when onGetSession returns it or when addSession is called.
                if (context instanceof MediaSessionService) ((MediaSessionService) context).addSession(session);
                return session;
            }
        }
    }
}
