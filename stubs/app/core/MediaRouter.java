// Stand-in for androidx.mediarouter's MediaRouter (its global router) under the raw names CastManager uses: the
// phone's own route (the default, selected at first) and the stand-in network's one Cast receiver (none with the
// setting -Daether.castReceivers=0).
package app.core;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.cast.StandInReceiver;
import com.google.android.gms.cast.framework.CastContext;

import java.util.ArrayList;
import java.util.Collections;

public final class MediaRouter {
    private static GlobalRouter global;
    private static final MediaRouter INSTANCE = new MediaRouter();

    private MediaRouter() {
    }

    /** Throws unless called on the main thread, where the router lives. */
    public static void checkCallingThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("The media router must only be used on the main thread.");
        }
    }

    public static MediaRouter getInstance(Context context) {
        return INSTANCE;
    }

    public static synchronized GlobalRouter getGlobalRouter() {
        if (global == null) {
            global = new GlobalRouter();
        }
        return global;
    }

    /** Every known route, the default one included; the setting aether.castReceivers=0 leaves the network no receiver. */
    public static ArrayList<RouteInfo> getRoutes() {
        checkCallingThread();
        ArrayList<RouteInfo> routes = new ArrayList<>(getGlobalRouter().routes);
        if (Integer.getInteger("aether.castReceivers", 1) == 0) routes.removeIf(route -> route.receiver != null);
        return routes;
    }

    public static final class GlobalRouter {
        public final RouteInfo defaultRoute;
        private RouteInfo selectedRoute;
        final ArrayList<RouteInfo> routes = new ArrayList<>();

        GlobalRouter() {
            defaultRoute = new RouteInfo("DEFAULT_ROUTE", "Phone", null, 0, true, new ArrayList<>());
            routes.add(defaultRoute);
            StandInReceiver tv = StandInReceiver.LIVING_ROOM;
            routes.add(new RouteInfo(tv.device.getDeviceId(), tv.device.getFriendlyName(), "Cast", 1, true,
                    Collections.singletonList(CastContext.CATEGORY_CAST), tv));
            selectedRoute = defaultRoute;
            defaultRoute.active = true;
        }

        public RouteInfo getSelectedRoute() {
            return selectedRoute;
        }

        /**
         * Selecting a receiver's route starts a Cast session with it; going back to the default route ends the
         * session (as the Cast framework does for the app's context).
         */
        public void selectRoute(RouteInfo route) {
            checkCallingThread();
            selectedRoute.active = false;
            selectedRoute = route;
            route.active = true;
            CastContext context = CastContext.getSharedInstanceOrNull();
            if (context == null) return;
            if (route.receiver != null) {
                context.getSessionManager().startSession(route.receiver);
            } else {
                context.getSessionManager().endCurrentSession(true);
            }
        }
    }
}
