package app.core;

// Stand-in for the measurement runtime's upload of the batches a server-side tag manager has ready: there is no
// upload service in this build, so the task records that it ran.
public final class BatchesAvailableTask implements Runnable {
    public final AppBroadcastReceiver receiver;
    public final byte kind;
    public boolean ran;

    public BatchesAvailableTask(AppBroadcastReceiver receiver, byte kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
        ran = true;
    }
}
