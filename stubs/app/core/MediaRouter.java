// Stand-in for androidx.mediarouter's MediaRouter (its global router) under the raw names CastManager uses: no
// route provider runs, so the only route is the phone's own, which is the default and the selected one.
package app.core;

import android.os.Looper;

import java.util.ArrayList;

public final class MediaRouter {
    private static GlobalRouter global;

    private MediaRouter() {
    }

    /** Throws unless called on the main thread, where the router lives. */
    public static void checkCallingThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("The media router must only be used on the main thread.");
        }
    }

    public static synchronized GlobalRouter getGlobalRouter() {
        if (global == null) {
            global = new GlobalRouter();
        }
        return global;
    }

    /** Every known route, the default one included. */
    public static ArrayList<RouteInfo> getRoutes() {
        checkCallingThread();
        return new ArrayList<>(getGlobalRouter().routes);
    }

    public static final class GlobalRouter {
        public final RouteInfo defaultRoute;
        private RouteInfo selectedRoute;
        final ArrayList<RouteInfo> routes = new ArrayList<>();

        GlobalRouter() {
            defaultRoute = new RouteInfo("DEFAULT_ROUTE", "Phone", null, 0, true, new ArrayList<>());
            routes.add(defaultRoute);
            selectedRoute = defaultRoute;
        }

        public RouteInfo getSelectedRoute() {
            return selectedRoute;
        }
    }
}
