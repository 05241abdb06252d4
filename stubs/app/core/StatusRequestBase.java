package app.core;

import android.os.Bundle;

// Stand-in for the base of a session controller's pending requests: the controller, the request's code and extras; a subclass records a failure or a success.
public abstract class StatusRequestBase {
    public final SessionController controller;
    public final int requestCode;
    public final Bundle extras;

    public StatusRequestBase(SessionController controller, int requestCode, Bundle extras) {
        this.controller = controller;
        this.requestCode = requestCode;
        this.extras = extras;
    }

    public abstract void handleFailure(Status status);

    public abstract boolean handleSuccess();
}
