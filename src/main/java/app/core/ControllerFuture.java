package app.core;

import android.os.Looper;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * The future of a controller that is connecting on the given looper: it completes with the
 * controller once connected, or fails when the connection is refused.
 */
public final class ControllerFuture extends AbstractFuture<Object> implements CallbackFuture<Object> {
    public final Looper looper;

    public ControllerFuture(Looper looper) {
        this.looper = looper;
    }

    public boolean complete(Object controller) {
        return set(controller);
    }

    public boolean fail(Throwable error) {
        return setException(error);
    }
}
