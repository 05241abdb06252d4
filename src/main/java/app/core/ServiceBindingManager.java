package app.core;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * Binds one remote service for its clients: BoundServiceConnection logs each connection change and
 * posts it to this manager's handler, where the bound binder is kept until the service disconnects.
 */
public final class ServiceBindingManager {
    public final ServiceLogger logger;
    private final Handler handler = new Handler(Looper.getMainLooper());
    public IBinder service;

    public ServiceBindingManager(ServiceLogger logger) {
        this.logger = logger;
    }

    public Handler getHandler() {
        return handler;
    }
}
