package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Looper and handler helpers.
 */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    /** The calling thread's looper, or the main looper when the thread has none. */
    public static Looper applicationLooper() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    /** Runs the task at once on the handler's own thread, else posts it there. */
    public static boolean postOrRun(Handler handler, Runnable task) {
        if (handler.getLooper() == Looper.myLooper()) {
            task.run();
            return true;
        }
        return handler.post(task);
    }
}
