package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for a session controller as its requests report to it (StatusRequest): the status of its last request, and the listeners each published status is handed to;
// as its commands reach the session (ResultDispatcher2): the binder it calls the session with, and the reason its play-when-ready last changed for.
public class SessionController {
    public final StatusSlot status = new StatusSlot();
    public final CopyOnWriteArrayList<Consumer2> listeners = new CopyOnWriteArrayList<>();
    public final ReasonSlot playerInfo = new ReasonSlot();
    public Object sessionStub;
    /** The handler of the application thread that the listener is called on, and the listener (MediaSessionCommandStub). */
    public android.os.Handler handler;
    public ControllerListener listener = new ControllerListener();

    public void publish(Status status) {
        for (Consumer2 listener : listeners) {
            listener.accept(status);
        }
    }

    /** The status a controller's last request ended with. */
    public static final class StatusSlot {
        public volatile Status value;

        public void update(Status status) {
            value = status;
        }
    }

    /** The reason the controller's play-when-ready last changed for. */
    public static final class ReasonSlot {
        public volatile int value;
    }
}
