package app.core;

/** Posted by BoundServiceConnection when the service disconnects: its manager drops the binder. */
public final class ServiceDisconnectedTask implements Runnable {
    public final BoundServiceConnection connection;

    public ServiceDisconnectedTask(BoundServiceConnection connection, byte kind) {
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.manager.service = null;
    }
}
