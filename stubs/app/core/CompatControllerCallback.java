package app.core;

import android.os.Handler;
import android.os.Looper;

// Stand-in for the support library's MediaControllerCompat.Callback as its binder stub reaches it: each event
// (2 playback state, 9 repeat mode, 11 captioning, 12 shuffle mode, 13 session ready) is posted to the
// callback's looper and handed to onEvent there. MediaControllerCallbackStub names it ControllerCallback, which
// also names a kind class that takes a controller.
public abstract class CompatControllerCallback {
    public final Handler handler;

    public CompatControllerCallback(Looper looper) {
        this.handler = new Handler(looper);
    }

    public final void post(int what, Object value) {
        handler.post(() -> onEvent(what, value));
    }

    public abstract void onEvent(int what, Object value);
}
