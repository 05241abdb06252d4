package app.core;

import android.os.IBinder;

/** Posted by BoundServiceConnection when the service connects: its manager keeps the binder. */
public final class ServiceConnectedTask implements Runnable {
    public final BoundServiceConnection connection;
    public final IBinder binder;

    public ServiceConnectedTask(BoundServiceConnection connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public void run() {
        connection.manager.service = binder;
    }
}
