package app.core;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import kotlin.Unit;

/**
 * CastManager's ArgumentHolder kind 15: the shared CastContext has arrived (built from the
 * manifest's options provider) and becomes the one CastManager and the player read; the media
 * router and the context's selector give CastManager its routes, and CastSessionWatcher follows the
 * context's sessions.
 */
public final class CastContextArrival extends ArgumentHolder {
    public CastContextArrival(Context context) {
        super(context, (byte) 15);
    }

    @Override
    public Object invoke(Object value) {
        CastContext castContext = (CastContext) value;
        CastManager.castContext = castContext;
        CastManager.mediaRouter = MediaRouter.getInstance((Context) captured);
        CastManager.routeSelector = castContext.getMergedSelector();
        castContext.getSessionManager().addSessionManagerListener(CastSessionWatcher.INSTANCE, CastSession.class);
        CastManager.updateRoutes();
        return Unit.INSTANCE;
    }
}
