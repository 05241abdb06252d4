/*
 * A request that records its result on the session controller. A failure stores the status on the
 * controller and publishes it. A success stores Status.SUCCESS and returns true.
 */
package app.core;

import android.os.Bundle;

public final class StatusRequest extends StatusRequestBase {
    public final SessionController session;

    public StatusRequest(SessionController sessionController, int i, Bundle bundle) {
        super(sessionController, i, bundle);
        this.session = sessionController;
    }

    @Override
    public final void handleFailure(Status status) {
        SessionController sessionController = this.session;
        sessionController.status.update(status);
        sessionController.publish(status);
    }

    @Override
    public final boolean handleSuccess() {
        this.session.status.update(Status.SUCCESS);
        return true;
    }
}
