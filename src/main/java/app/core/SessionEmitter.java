package app.core;

import android.content.ComponentName;
import android.content.Context;

import androidx.media3.session.SessionToken;

/**
 * Names the session service a widget controller connects to.
 */
public final class SessionEmitter {
    public final SessionToken token;
    public final Capabilities capabilities;

    public SessionEmitter(Context context, ComponentName service) {
        this.token = new SessionToken(context, service);
        this.capabilities = new Capabilities();
    }

    /**
     * What the session on the other side can do for the controller.
     */
    public static final class Capabilities {
        /**
         * Whether the controller must load artwork bitmaps itself. A session service of this app
         * hands its artwork over with its items, so it never needs to.
         */
        public boolean isSupported() {
            return false;
        }
    }
}
