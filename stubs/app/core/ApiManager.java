package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

// Stand-in for Play services' API manager, the one handler that API calls (message 4) and sign-out notices
// (message 10) are posted to. Play services is not on this device, so no manager is made (instance stays null) and
// a manager's handler passes nothing on to a service.
public final class ApiManager {
    public static final Object lock = new Object();
    public static ApiManager instance;

    public final Handler handler;
    /** The sign-in generation calls are queued under. */
    public final AtomicInteger counter = new AtomicInteger(1);
    /** Sign-out notices sent and not yet handled. */
    public final AtomicInteger pendingCount = new AtomicInteger(0);

    public ApiManager(Looper looper) {
        this.handler = new Handler(looper);
    }
}
