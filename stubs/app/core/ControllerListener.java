package app.core;

import android.os.Bundle;

// Stand-in for media3's MediaController.Listener as a controller's session updates reach it: each callback does
// nothing unless a listener overrides it.
public class ControllerListener {
    /** As the service's notification manager builds a session's controller with it (MediaSessionTask): the manager, the service and the session. */
    public NotificationController manager;
    public SessionService service;
    public PlayerSession session;

    public ControllerListener() {
    }

    public ControllerListener(NotificationController manager, SessionService service, PlayerSession session) {
        this.manager = manager;
        this.service = service;
        this.session = session;
    }

    public void onSessionExtrasUpdated(SessionController controller, Bundle extras) {
    }

    public void onButtonLayoutUpdated() {
    }
}
