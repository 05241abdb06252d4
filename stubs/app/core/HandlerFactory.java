package app.core;

import android.os.Handler;
import android.os.Looper;

// Stand-in for media3's handler helper: a handler on the calling thread's looper (the main looper when it has
// none) that passes its messages to the callback.
public final class HandlerFactory {
    private HandlerFactory() {
    }

    public static Handler create(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }
}
