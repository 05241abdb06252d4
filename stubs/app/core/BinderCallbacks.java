package app.core;

import android.os.RemoteException;

// Stand-in for media3's controller release over the binder, as MediaClientCallback calls it: the controller is told it is
// disconnected (the callback's onComplete, the one message without a request id).
public final class BinderCallbacks {
    private BinderCallbacks() {
    }

    public static void release(IResultCallback callback) {
        try {
            callback.onComplete();
        } catch (RemoteException e) {
            // The controller's process is gone: there is no one left to tell.
        }
    }
}
