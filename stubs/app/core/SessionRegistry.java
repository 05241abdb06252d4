package app.core;

import java.util.ArrayList;

// Stand-in for the media router's routes under the names SwitchTask's kind 4 reads them by: all routes, and the selected one.
public final class SessionRegistry {
    private SessionRegistry() {
    }

    public static ArrayList sessions() {
        return MediaRouter.getRoutes();
    }

    public static PlaybackSession current() {
        MediaRouter.checkCallingThread();
        return MediaRouter.getGlobalRouter().getSelectedRoute();
    }
}
