package app.core;

import android.os.Handler;
import android.os.Looper;

public final class HandlerUtil {
    private HandlerUtil() {
    }

    /** A handler on the calling thread's looper, or on the main looper when the thread has none. */
    public static Handler createHandler(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }
}
