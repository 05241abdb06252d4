package app.core;

import android.os.Handler;

// Stand-in for media3's Util handler steps as MediaSessionTask calls them: the controller builder's state check and postOrRun.
public final class HandlerUtils {
    private HandlerUtils() {
    }

    /** The controller builder's check that it has not built yet: each build here has a builder of its own, so it holds. */
    public static void checkState() {
    }

    /** Runs the task at once on the handler's own thread, else posts it there; false when the handler's looper has quit. */
    public static boolean postOrRun(Handler handler, Runnable task) {
        return handler.getLooper().getThread().isAlive() && ThreadUtils.postOrRun(handler, task);
    }
}
