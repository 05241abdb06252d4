/*
 * Under the owner's lock, registers a completion source with the owning client, attaches a
 * completion listener, counts the connection and then has the client execute the stored earlier
 * task.
 */
package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ConnectTask extends ServiceTask {
    public final TaskCompletionSource completionSource;
    public final ServiceTask previousTask;
    public final BoundServiceClient owner;

    public ConnectTask(BoundServiceClient nfc, TaskCompletionSource taskCompletionSource, TaskCompletionSource taskCompletionSource2, ServiceTask previousTask) {
        super(taskCompletionSource);
        this.completionSource = taskCompletionSource2;
        this.previousTask = previousTask;
        this.owner = nfc;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            BoundServiceClient client = this.owner;
            TaskCompletionSource taskCompletionSource = this.completionSource;
            // The source is tracked and its listener attached before execute runs, all while the
            // lock is held.
            client.pendingSources.add(taskCompletionSource);
            taskCompletionSource.getTask().addOnCompleteListener(new CompletionListener(client, taskCompletionSource, (byte) 27));
            // getAndIncrement returns the old count, so the first run sees 0 and only later runs
            // log.
            if (this.owner.connectCount.getAndIncrement() > 0) {
                this.owner.logger.log("Already connected to the service.");
            }
            BoundServiceClient.execute(this.owner, this.previousTask);
        }
    }
}
